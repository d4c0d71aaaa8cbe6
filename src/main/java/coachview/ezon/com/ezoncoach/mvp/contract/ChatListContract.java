/*
 * Groups the View, Model and Listener for the conversation list. The screen can delete and pin
 * dialogues, count unread messages, query the list by update time and mark messages read. Delete
 * and pin pass a list index into the model, and the same index appears in their success callbacks,
 * so the result can be applied to that row. The list query has a first-page and a "more" success
 * path, which share one response type and a single fail method.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 私信 Contract
 */

public interface ChatListContract {
    interface View extends IView {
        Context getViewContext();

        /**
         * index is the row position given to dialogueDelete.
         */
        void refershDialogueDeleteSuccess(int index);

        void refershDialogueDeleteFail(String msg);

        void refreshDialogueTopSuccess(int isTop, int index);

        void refreshDialogueTopFail(String msg);

        void refreshGetUnreadMsgCountSuccess(EzonZldDialogue.GetUnreadMsgCountResponse countResponse);

        void refreshGetUnreadMsgCountFail(String msg);

        void refreshQueryDialogSuccess(EzonZldDialogue.QueryDialogueListResponse tempResponse);

        void refreshQueryDialogFail(String msg);

        void refreshQueryDialogMoreSuccess(EzonZldDialogue.QueryDialogueListResponse tempResponse);

        void refreshReadDialogueMsgSuccess();

        void refreshReadDialogueMsgFail(String msg);
    }

    interface Model extends IModel {
        /**
         * The same index parameter comes back through dialogueDeleteSuccess. Failure carries only
         * a message.
         */
        void dialogueDelete(long dialogueId, int index);

        /**
         * Both isTop and index come back in dialogueTopSuccess, so success needs no extra lookup.
         */
        void dialogueTop(long dialogueId, int isTop, int index);

        void getUnreadMsgCount();

        /**
         * Takes only an update time, the one input that places the query.
         */
        void queryDialogueList(long updateTime);

        /**
         * Takes no dialogue id, unlike the single-conversation contract, and its success carries
         * no data.
         */
        void readDialogueMsg();
    }

    interface Listener {
        void dialogueDeleteSuccess(int index);

        void dialogueDeleteFail(String msg);

        void dialogueTopSuccess(int isTop, int index);

        void dialogueTopFail(String msg);

        void getUnreadMsgCountSuccess(EzonZldDialogue.GetUnreadMsgCountResponse countResponse);

        void getUnreadMsgCountFail(String msg);

        void queryDialogSuccess(EzonZldDialogue.QueryDialogueListResponse tempResponse);

        void queryDialogFail(String msg);

        void queryDialogMoreSuccess(EzonZldDialogue.QueryDialogueListResponse tempResponse);

        void readDialogueMsgSuccess();

        void readDialogueMsgFail(String msg);
    }
}
