/*
 * Declares the roles for a screen that lists RunnerThoughtModel posts and counts video plays.
 * runnerMine answers with a list or a failure message, and videoInc reports bare success or
 * failure. The View declares two refreshGetRunnerMineSuccess overloads, while the Listener has
 * only the one-argument form.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface TVContract {
    interface View extends IView {
        void refreshGetRunnerMineFail(String msg);

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> info);

        void refreshVideoIncFail();

        Activity getViewContext();

        void refreshVideoIncSuccess();

        /**
         * The extra isRefresh flag is not supplied by any Listener callback in this contract.
         */
        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> info, boolean isRefresh);
    }

    interface Model extends IModel {
        void runnerMine(boolean isJustMe, long userId);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type);
    }

    interface Listener {
        void getRunnerMineFail(String msg);

        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> info);

        void videoIncSuccess();

        void videoIncFail();
    }
}
