/*
 * Declares the contract for a followed-videos screen. The Model loads modules, loads runner
 * thought lists, likes a post, and reports a video increment. The Listener receives each result,
 * most of which the View mirrors with refresh methods, and the View supplies an Activity.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface FollowVideoContract {

    interface Listener {

        void getModulesSuccess(EzonZld.GetModulesResponse response);

        void getModulesFail(String message);

        /**
         * Results arrive as the whole GetRunnerMienListResponse, not as a list plus isEnd as in
         * FineContract.
         */
        void getRunnerMineSuccess(Race.GetRunnerMienListResponse listResponse);

        void getMaraPostLikeSuccess(long postId, long userThumbUpId);

        void getMaraPostLikeFail(String message);

        void videoIncSuccess();

        /**
         * videoIncSuccess and videoIncFail take no arguments and have no counterparts in the View.
         */
        void videoIncFail();

        void getRunnerMineFail(String message);

        /**
         * A more-loading success exists although the Model declares a single runnerMine, and it
         * shares getRunnerMineFail with the first load.
         */
        void getRunnerMineMoreSuccess(Race.GetRunnerMienListResponse listResponse);

    }

    interface View extends IView {

        Activity getViewContext();

        void refreshGetModulesSuccess(EzonZld.GetModulesResponse response);

        void refreshGetModulesFail(String message);

        void refreshGetRunnerMineSuccess(Race.GetRunnerMienListResponse listResponse);

        void refreshMaraPostLikeSuccess(long postId, long userThumbUpId);

        void refreshMaraPostLikeFail(String message);

        void refreshGetRunnerMineFail(String message);

        void refreshGetRunnerMineMoreSuccess(Race.GetRunnerMienListResponse listResponse);

    }

    interface Model extends IModel {

        void getModules();

        /**
         * The single runnerMine takes isJustMe, isFollow and an updateTime value. This Model
         * declares no separate runnerMineMore.
         */
        void runnerMine(boolean isJustMe, boolean isFollow, long updateTime);

        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);

    }
}
