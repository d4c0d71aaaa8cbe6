/*
 * Defines the three roles of the exercise screen's MVP flow: the View shows results, the Model
 * sends the requests, and the Listener is how the Model hands results back. ExercisePresenter
 * implements Listener and forwards each callback to the View method with the same meaning.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ExerciseContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetRunnerMineSuccess(Race.GetRunnerMienListResponse response);

        void refreshGetRunnerMineMoreSuccess(Race.GetRunnerMienListResponse response);

        void refreshGetRunnerMineFail(String message);

        void refreshMaraPostLikeSuccess(long thoughtId,long thumbUpId);

        void refreshMaraPostLikeFail(String message);

    }

    //Model层定义接口, 外部只需关心model返回的数据, 无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * An updateTime of 0 is reported through the first-load callback, and any other value
         * through the load-more callback.
         */
        void runnerMine(boolean isLogin, boolean isMineRun, long updateTime);
        void maraPostLike(Race.RunnerThoughtModel data);
        void videoInc(String eventId, long activeLogCollectNo, EnumerationFile.ZldArticleType sourceType);
    }

    interface Listener {
        void getRunnerMineSuccess(Race.GetRunnerMienListResponse response);

        void getRunnerMineMoreSuccess(Race.GetRunnerMienListResponse response);

        void getRunnerMineFail(String message);

        void getMaraPostLikeSuccess(long thoughtId,long thumbUpId);

        void getMaraPostLikeFail(String message);

        /**
         * videoIncSuccess and videoIncFail have no counterpart in View.
         */
        void videoIncSuccess();

        void videoIncFail();
    }
}
