/*
 * Connects a user's home-page view to PersonHomeModel. Requests for runner posts, user info,
 * black-list state, follow state, dialogue lookup, expert application status, video counters and
 * paid advisory are passed to the model unchanged. The model answers through the Listener
 * callbacks here, and each forwards its result or error message to the matching view refresh
 * method only when mRootView is not null. The presenter keeps no state between a request and its
 * callback.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PersonHomePresenter extends BasePresenter<PersonHomeModel, PersonHomeContract.View> implements PersonHomeContract.Listener {
    @Inject
    public PersonHomePresenter(PersonHomeModel model, PersonHomeContract.View rootView) {
        super(model, rootView);
        // Needs mModel and mRootView to have been set by super. It gives the model this presenter
        // as the Listener for the callbacks below.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * isJustMe and userId go to the model's runnerMine untouched, and results come back as a list
     * through getRunnerMineSuccess.
     */
    public void getRunnerMien(boolean isJustMe, long userId) {
        mModel.runnerMine(isJustMe, userId);
    }

    /**
     * The name, source id and article type are forwarded as they are. The outcome carries no
     * payload, only videoIncSuccess or videoIncFail.
     */
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType) {
        mModel.videoInc(videoName, videoSourceId, zldArticleType);
    }

    public void getApplyForStatus() {
        mModel.getApplyForStatus();
    }

    /**
     * On success, the view receives the dialogue id for userId through refrshQueryDialogueSuccess.
     */
    public void queryDialogue(long userId) {
        mModel.queryDialogue(userId);
    }
    public void getUserInfo(long userId) {
        mModel.getUserInfo(userId);
    }

    /**
     * isBlacklist is passed through unchanged. The result arrives as a single isBlack flag.
     */
    public void getUserBlackInfo(long targetUserId, boolean isBlacklist) {
        mModel.getUserBlackInfo(targetUserId, isBlacklist);
    }

    /**
     * All six arguments are forwarded as they are, with width and height travelling alongside
     * picName. The outcome is reported through purchaseSuccess or purchaseFail, without data.
     */
    public void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height) {
        mModel.purchaseAdvisory(expertId, consultUrl, consultContent, picName, width, height);
    }

    /**
     * The list is passed to the view exactly as the model delivered it.
     */
    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> data) {
        if(mRootView != null) {
            mRootView.refreshGetRunnerMineSuccess(data);
        }
    }

    @Override
    public void getRunnerMineFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetRunnerMineFail(msg);
        }
    }

    /**
     * This callback carries GetUserInfoByUserIdResponse, the by-id variant, matching getUserInfo,
     * which always takes a userId.
     */
    @Override
    public void getUserInfoSuccess(User.GetUserInfoByUserIdResponse response) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoSuccess(response);
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoFail(msg);
        }
    }

    @Override
    public void videoIncSuccess() {
        if(mRootView != null) {
            mRootView.refreshVideoIncSuccess();
        }
    }

    /**
     * Unlike the other failure callbacks, this one has no message, so the view gets no error text.
     */
    @Override
    public void videoIncFail() {
        if(mRootView != null) {
            mRootView.refreshVideoIncFail();
        }
    }

    /**
     * Despite the set prefix, this calls the model's getFollowOrFansState with the wanted follow
     * flag. On success the same follow and oldBothFollow are echoed back, so the view can tell which
     * action finished.
     */
    public void setFollowOrFansState(long userId, boolean follow, int oldBothFollow) {
        mModel.getFollowOrFansState(userId, follow, oldBothFollow);
    }

    @Override
    public void getFollowOrFansStateSuccess(boolean follow, int oldBothFollow) {
        if(mRootView != null) {
            mRootView.refreshFollowOrFansStateSuccess(follow, oldBothFollow);
        }
    }

    @Override
    public void getFollowOrFansStateFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshFollowOrFansStateFail(msg);
        }
    }

    @Override
    public void getUserBlackInfoSuccess(boolean isBlack) {
        if(mRootView != null) {
            mRootView.refreshGetUserBlackInfoSuccess(isBlack);
        }
    }

    @Override
    public void getUserBlackInfoFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetUserBlackInfoFail(msg);
        }
    }

    @Override
    public void queryDialogueSuccess(long dialogueId) {
        if(mRootView != null) {
            mRootView.refrshQueryDialogueSuccess(dialogueId);
        }
    }

    @Override
    public void queryDialogueFail(String msg) {
        if(mRootView != null) {
            mRootView.refrshQueryDialogueFail(msg);
        }
    }

    @Override
    public void purchaseSuccess() {
        if(mRootView != null) {
            mRootView.refreshPurchaseSuccess();
        }
    }

    @Override
    public void purchaseFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshPurchaseFail(msg);
        }
    }

    @Override
    public void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        if(mRootView != null) {
            mRootView.refreshGetApplyForStatusSuccess(response);
        }
    }

    @Override
    public void getApplyForStatusFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetApplyForStatusFail(msg);
        }
    }


}
