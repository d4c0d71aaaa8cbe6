/*
 * Supports a page about another user, found by userId. It loads that user, looks up a dialogue id,
 * sends a purchaseAdvisory request for an expert id, reads follow and blacklist state, lists
 * runner thoughts, counts video views and reads an apply-for status. Every Model method returns
 * void, and each Listener callback has a View refresh method with the same parameters.
 * queryDialogueListener repeats just the two dialogue callbacks, so one object can satisfy both
 * interfaces with a single set of methods.
 */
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

        /**
         * The dialogue lookup returns a long dialogueId, which is the only data on success.
         */
        void refrshQueryDialogueSuccess(long dialogueId);

        void refrshQueryDialogueFail(String error);

        void refreshFollowOrFansStateSuccess(boolean isFollow, int isBothfollow);

        void refreshPurchaseSuccess();

        void refreshPurchaseFail(String error);

        void refreshFollowOrFansStateFail(String error);

        void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> list);

        void refreshGetRunnerMineFail(String error);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        /**
         * The blacklist state comes back as a single boolean.
         */
        void refreshGetUserBlackInfoSuccess(boolean state);

        void refreshGetUserBlackInfoFail(String error);

        void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);

        void refreshGetApplyForStatusFail(String error);
    }

    interface Model extends IModel {
        void getUserInfo(long userId);

        void queryDialogue(long userId);

        /**
         * consultUrl is a String, while width and height are ints. The outcome comes back
         * through purchaseSuccess or purchaseFail.
         */
        void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);

        /**
         * Both isJustMe and userId are passed, and the result is a List<Race.RunnerThoughtModel>.
         */
        void runnerMine(boolean isJustMe, long userId);

        /**
         * isFollow and isBothfollow go in, and success hands back isFollow and isBothfollow for the
         * View to show.
         */
        void getFollowOrFansState(long userId, boolean isFollow, int isBothfollow);

        /**
         * An isBlacklist flag goes in beside the target user, and the answer is a boolean state.
         */
        void getUserBlackInfo(long targetUserId, boolean isBlacklist);

        /**
         * Unlike the other requests here, it takes no userId, and its result is a
         * GetEzonZLDExpertDetailInfoResponse.
         */
        void getApplyForStatus();
    }

    interface Listener {
        void getUserInfoSuccess(User.GetUserInfoByUserIdResponse response);

        void getUserInfoFail(String error);

        void queryDialogueSuccess(long dialogueId);

        /**
         * Purchase success carries no payload.
         */
        void purchaseSuccess();

        void purchaseFail(String error);

        void queryDialogueFail(String error);

        void getFollowOrFansStateSuccess(boolean isFollow, int isBothfollow);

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
     * A member interface is implicitly public, so the public modifier here changes nothing.
     */
    public interface queryDialogueListener {
        void queryDialogueSuccess(long dialogueId);

        void queryDialogueFail(String error);
    }
}
