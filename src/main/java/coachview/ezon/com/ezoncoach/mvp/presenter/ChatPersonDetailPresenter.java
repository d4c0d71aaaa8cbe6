/*
 * Backs the chat partner detail screen with ChatPersonDetailModel for three actions: pinning the
 * dialogue, changing the partner's blacklist state and purchasing an advisory. Calls pass straight
 * to the model. The model's Listener callbacks report back here and are forwarded to the view only
 * while a view reference is held.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatPersonDetailModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ChatPersonDetailPresenter extends BasePresenter<ChatPersonDetailModel, ChatPersonDetailContract.View> implements ChatPersonDetailContract.Listener {
    @Inject
    public ChatPersonDetailPresenter(ChatPersonDetailModel model, ChatPersonDetailContract.View rootView)
    {
        super(model, rootView);
        // Must come after super so that mModel and mRootView are set. This registers the presenter
        // as the listener for all three actions.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void dialogueTop(long dialogueId, int isTop)
    {
        // No row position is carried, unlike ChatListPresenter's dialogueTop. Success echoes only
        // isTop.
        mModel.dialogueTop(dialogueId , isTop);
    }

    public void personBlack(long targetUserId, boolean isBlacklist)
    {
        // The outcome returns as the boolean isBlack through personBlackSuccess, or as an error
        // string through personBlackFail.
        mModel.personBlack(targetUserId, isBlacklist);
    }

    public void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height)
    {
        // All six arguments reach the model unchanged, and width and height travel alongside
        // picName. The reply carries no data, only purchaseSuccess or an error string.
        mModel.purchaseAdvisory(expertId, consultUrl, consultContent, picName, width, height);
    }

    @Override
    public void dialogueTopSuccess(int isTop) {
        // Like every callback here, this skips the update when mRootView is null.
        if (mRootView != null)
        {
            mRootView.refreshDialogueTopSuccess(isTop);
        }
    }

    @Override
    public void dialogueTopFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshDialogueTopFail(error);
        }
    }

    @Override
    public void personBlackSuccess(boolean isBlack) {
        if (mRootView != null)
        {
            mRootView.refreshPersonBlackSuccess(isBlack);
        }
    }

    @Override
    public void personBlackFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshPersonBlackFail(error);
        }
    }

    @Override
    public void purchaseSuccess() {
        if (mRootView != null)
        {
            mRootView.refreshPurchaseSuccess();
        }
    }

    @Override
    public void purchaseFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshPurchaseFail(error);
        }
    }
}
