/*
 * Groups the View, Model and Listener for one conversation: sending a message to a user within a
 * dialogue, and reading that dialogue's messages from a given update time. Reading has two success
 * paths, a first load and a "more" load, which share one response type and one fail method.
 * Sending succeeds with no data.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 聊天详情 Contract
 */

public interface ChatContract {
    interface View extends IView {
        Context getViewContext();

        void refreshSendDialogueMsgSuccess();

        void refreshSendDialogueMsgFail(String msg);

        void refreshReadDialogueMsgSuccess(EzonZldDialogue.QueryDialogueMsgResponse response);

        void refreshReadDialogueMsgFail(String msg);

        /**
         * This uses the same response type as the first load, so only the method called tells the
         * view which kind of load finished.
         */
        void refreshReadDialogueMsgMoreSuccess(EzonZldDialogue.QueryDialogueMsgResponse response);
    }

    interface Model extends IModel {
        /**
         * Both the receiving user and the dialogue are identified. Success reports back without
         * data.
         */
        void sendDialogueMsg(long targetUserId, long dialogueId, String msg);

        /**
         * updateTime marks where reading starts within the dialogue identified by dialogueId.
         */
        void readDialogueMsg(long dialogueId, long updateTime);
    }

    interface Listener {
        void sendDialogueMsgSuccess();

        void sendDialogueMsgFail(String msg);

        void readDialogueMsgSuccess(EzonZldDialogue.QueryDialogueMsgResponse response);

        void readDialogueMsgFail(String msg);

        void readDialogueMsgMoreSuccess(EzonZldDialogue.QueryDialogueMsgResponse response);
    }
}
