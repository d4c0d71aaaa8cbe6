/*
 * Links the chat conversation screen to ChatModel for reading a dialogue's messages and sending a
 * new one. Both requests go to the model. The presenter relays the model's Listener callbacks to
 * the view's refresh methods and skips them when no view is held.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ChatPresenter extends BasePresenter<ChatModel, ChatContract.View> implements ChatContract.Listener {
    @Inject
    public ChatPresenter(ChatModel model, ChatContract.View rootView)
    {
        super(model, rootView);
        // super assigns mModel and mRootView, which this line needs. Passing this routes the read
        // and send results back through the callbacks below.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void readDialogueMsg(long dialogueId, long updateTime)
    {
        // The dialogue id and updateTime go to the model as given. Messages return as a
        // QueryDialogueMsgResponse through readDialogueMsgSuccess or readDialogueMsgMoreSuccess,
        // and the model chooses which one.
        mModel.readDialogueMsg(dialogueId, updateTime);
    }

    public void sendDialogueMsg(long targetUserId, long dialogueId, String content)
    {
        // Success carries no data, so the view learns that sending finished but not what was
        // stored.
        mModel.sendDialogueMsg(targetUserId, dialogueId, content);
    }

    @Override
    public void readDialogueMsgSuccess(EzonZldDialogue.QueryDialogueMsgResponse data) {
        // The null check discards replies that arrive with no view attached.
        if (mRootView != null)
        {
            mRootView.refreshReadDialogueMsgSuccess(data);
        }
    }

    @Override
    public void readDialogueMsgMoreSuccess(EzonZldDialogue.QueryDialogueMsgResponse data) {
        if (mRootView != null)
        {
            mRootView.refreshReadDialogueMsgMoreSuccess(data);
        }
    }

    @Override
    public void readDialogueMsgFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshReadDialogueMsgFail(error);
        }
    }

    @Override
    public void sendDialogueMsgSuccess() {
        if (mRootView != null)
        {
            mRootView.refreshSendDialogueMsgSuccess();
        }
    }

    @Override
    public void sendDialogueMsgFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshSendDialogueMsgFail(error);
        }
    }
}
