/*
 * Mediates between the dialogue list screen and ChatListModel. It handles pinning and deleting
 * dialogues, querying the list by update time, counting unread messages and marking messages read.
 * Every public method only delegates to the model. The model replies through the Listener
 * callbacks, which forward to the view when the view reference is non-null. Row positions travel
 * with pin and delete requests and return in the success callbacks, so the view can update the
 * affected row.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChatListModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ChatListPresenter extends BasePresenter<ChatListModel, ChatListContract.View> implements ChatListContract.Listener {

    @Inject
    public ChatListPresenter(ChatListModel model, ChatListContract.View rootView)
    {
        super(model, rootView);
        // super must assign mModel and mRootView before this call. Registering this as the
        // listener is what routes every reply below back to the view.
        mModel.buildContext(mRootView.getViewContext(), this);
    }


    /**
     * isTop and position pass to the model unchanged and come back together in dialogueTopSuccess.
     * Position must therefore still identify the same row when the reply arrives.
     */
    public void dialogueTop(long dialogueId, int isTop, int position)
    {
        mModel.dialogueTop(dialogueId, isTop, position);
    }

    /**
     * position returns only on success via dialogueDeleteSuccess. The failure callback carries
     * just an error string, so it does not say which row failed.
     */
    public void dialogueDelete(long dialogueId ,int position)
    {
        mModel.dialogueDelete(dialogueId, position);
    }

    public void queryDialogueList(long updateTime)
    {
        // Replies arrive through queryDialogSuccess or queryDialogMoreSuccess, and both carry a
        // QueryDialogueListResponse. The model, not this class, decides which of the two is used.
        mModel.queryDialogueList(updateTime);
    }

    public void getUnreadMsgCount()
    {
        mModel.getUnreadMsgCount();
    }

    public void readDialogueMsg()
    {
        // This takes no dialogue id, unlike ChatPresenter's readDialogueMsg. Success returns no
        // data.
        mModel.readDialogueMsg();
    }

    @Override
    public void queryDialogSuccess(EzonZldDialogue.QueryDialogueListResponse res) {
        if (mRootView != null)
        {
            mRootView.refreshQueryDialogSuccess(res);
        }
    }

    /**
     * This is a separate callback from queryDialogSuccess even though the response type is the
     * same. The view can therefore handle the two replies differently.
     */
    @Override
    public void queryDialogMoreSuccess(EzonZldDialogue.QueryDialogueListResponse res) {
        if (mRootView != null)
        {
            mRootView.refreshQueryDialogMoreSuccess(res);
        }
    }

    @Override
    public void queryDialogFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshQueryDialogFail(error);
        }
    }

    /**
     * Echoes the isTop value and row position that were given to the matching dialogueTop request.
     */
    @Override
    public void dialogueTopSuccess(int isTop, int position) {
        if (mRootView != null)
        {
            mRootView.refreshDialogueTopSuccess(isTop, position);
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
    public void dialogueDeleteSuccess(int postion) {
        if (mRootView != null)
        {
            mRootView.refershDialogueDeleteSuccess(postion);
        }
    }

    @Override
    public void dialogueDeleteFail(String error) {
        if (mRootView != null)
        {
            mRootView.refershDialogueDeleteFail(error);
        }
    }

    /**
     * The unread count arrives wrapped in a GetUnreadMsgCountResponse and is passed to the view
     * unchanged.
     */
    @Override
    public void getUnreadMsgCountSuccess(EzonZldDialogue.GetUnreadMsgCountResponse res) {
        if (mRootView != null)
        {
            mRootView.refreshGetUnreadMsgCountSuccess(res);
        }
    }

    @Override
    public void getUnreadMsgCountFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshGetUnreadMsgCountFail(error);
        }
    }

    @Override
    public void readDialogueMsgSuccess() {
        if (mRootView != null)
        {
            mRootView.refreshReadDialogueMsgSuccess();
        }
    }

    @Override
    public void readDialogueMsgFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshReadDialogueMsgFail(error);
        }
    }
}
