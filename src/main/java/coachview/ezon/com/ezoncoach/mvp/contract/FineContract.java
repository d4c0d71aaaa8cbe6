/*
 * Declares the contract for a feed screen. The Model loads modules, loads runner thought lists and
 * more of them, likes a post, and reports a video increment. The Listener receives the results,
 * and the View mirrors most of them with refresh methods. List results carry an isEnd flag next to
 * the list of RunnerThoughtModel, and the View supplies an Activity.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface FineContract {

    interface Listener {

        void getModulesSuccess(EzonZld.GetModulesResponse response);

        void getModulesFail(String message);

        /**
         * getRunnerMineSuccess is overloaded, with and without the isEnd flag, and the View
         * mirrors both forms.
         */
        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void getRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels);

        /**
         * The first load and the more-loading path have separate fail callbacks, each taking only
         * a message.
         */
        void getRunnerMineFail(String message);

        void getRunnerMineMoreFail(String message);

        void getMaraPostLikeSuccess(long postId, long userThumbUpId);

        void getMaraPostLikeFail(String message);

        /**
         * videoIncSuccess and videoIncFail take no arguments and have no counterparts in the View.
         */
        void videoIncSuccess();

        void videoIncFail();


    }

    interface View extends IView {

        Activity getViewContext();

        void refreshGetModulesSuccess(EzonZld.GetModulesResponse response);

        void refreshGetModulesFail(String message);

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void refreshGetRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels, boolean isEnd);

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerThoughtModels);

        void refreshGetRunnerMineFail(String message);

        void refreshGetRunnerMineMoreFail(String message);

        void refreshMaraPostLikeSuccess(long postId, long userThumbUpId);

        void refreshMaraPostLikeFail(String message);

    }

    interface Model extends IModel {

        void getModules();

        /**
         * runnerMine has three overloads: by sports type, with no extra filter, or with a user
         * id. runnerMineMore has only the first two.
         */
        void runnerMine(boolean isJustMe, EnumerationFile.ZLDSportsType sportsType);

        void runnerMine(boolean isJustMe);

        void runnerMine(boolean isJustMe, long userId);

        void runnerMineMore(boolean isJustMe, EnumerationFile.ZLDSportsType sportsType);

        void runnerMineMore(boolean isJustMe);

        /**
         * maraPostLike takes the whole RunnerThoughtModel, and its success returns a postId and a
         * userThumbUpId.
         */
        void maraPostLike(Race.RunnerThoughtModel thoughtModel);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);

    }
}
