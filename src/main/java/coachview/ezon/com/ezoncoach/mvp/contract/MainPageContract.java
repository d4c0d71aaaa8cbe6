package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface MainPageContract {

    /**
     * The initial load and the more-loading path have separate success and failure callbacks, each
     * success with an isEnd flag.
     */
    interface Listener {

        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void getRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void getRunnerMineFail(String message);

        void getRunnerMineMoreFail(String message);

        void getMaraPostLikeSuccess(long postId, long userThumbUpId);

        void getMaraPostLikeFail(String message);

    }

    interface View extends IView {

        Context getViewContext();

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void refreshGetRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void refreshGetRunnerMineFail(String message);

        void refreshGetRunnerMineMoreFail(String message);

        void refreshMaraPostLikeSuccess(long postId, long userThumbUpId);

        void refreshMaraPostLikeFail(String message);

    }

    interface Model extends IModel {

        /**
         * runnerMine and runnerMineMore take only the isJustMe flag; no page cursor is passed.
         */
        void runnerMine(boolean isJustMe);

        void runnerMineMore(boolean isJustMe);

        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

    }
}
