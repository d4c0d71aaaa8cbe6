package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PersonHomeContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetUserInfoSuccess(User.GetUserInfoByUserIdResponse response);

        void refreshGetUserInfoFail(String error);

        void refrshQueryDialogueSuccess(long dialogueId);

        void refrshQueryDialogueFail(String error);

        void refreshFollowOrFansStateSuccess(boolean isIncFans, int fansCount);

        void refreshPurchaseSuccess();

        void refreshPurchaseFail(String error);

        void refreshFollowOrFansStateFail(String error);

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> list);

        void refreshGetRunnerMineFail(String error);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        void refreshGetUserBlackInfoSuccess(boolean state);

        void refreshGetUserBlackInfoFail(String error);

        void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);

        void refreshGetApplyForStatusFail(String error);
    }

    interface Model extends IModel {
        void getUserInfo(long userId);

        void queryDialogue(long userId);

        /**
         * price is a String, while sportType and durationTime are ints. The outcome comes back
         * through purchaseSuccess or purchaseFail.
         */
        void purchaseAdvisory(long coachId, String price, String title, String ailment, int sportType, int durationTime);

        void videoInc(String key, long orderId, EnumerationFile.ZldArticleType articleType);

        void runnerMine(boolean isRefresh, long userId);

        /**
         * isIncrease and fansCount go in, and success hands back isIncFans and fansCount for the
         * View to show.
         */
        void getFollowOrFansState(long userId, boolean isIncrease, int fansCount);

        /**
         * Success carries a single boolean state.
         */
        void getUserBlackInfo(long raceId, boolean isStore);

        void getApplyForStatus();
    }

    interface Listener {
        void getUserInfoSuccess(User.GetUserInfoByUserIdResponse response);

        void getUserInfoFail(String error);

        void queryDialogueSuccess(long dialogueId);

        void purchaseSuccess();

        void purchaseFail(String error);

        void queryDialogueFail(String error);

        void getFollowOrFansStateSuccess(boolean isIncFans, int fansCount);

        void getFollowOrFansStateFail(String error);

        void getRunnerMineSuccess(List<Race.RunnerThoughtModel> list);

        void getRunnerMineFail(String error);

        void videoIncSuccess();

        void videoIncFail();

        void getUserBlackInfoSuccess(boolean state);

        void getUserBlackInfoFail(String error);

        void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);

        void getApplyForStatusFail(String error);
    }

    /**
     * Holds only the dialogue callbacks, with the same signatures as in Listener, for code that
     * needs just queryDialogue results.
     */
    public interface queryDialogueListener {
        void queryDialogueSuccess(long dialogueId);

        void queryDialogueFail(String error);
    }
}
