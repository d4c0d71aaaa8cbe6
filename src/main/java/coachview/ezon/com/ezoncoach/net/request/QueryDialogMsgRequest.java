/*
 * Queries dialogueZLD/dialogueMsgList for the messages of one dialogue, named by dialogueId, with
 * updateTime sent alongside it.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class QueryDialogMsgRequest extends BaseTokenRequest {


    private EzonZldDialogue.QueryDialogueMsgRequest mRequest;

    public QueryDialogMsgRequest(Context context, long dialogueId, long updateTime, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // Both longs are set as given; passing 0 for updateTime leaves the field at its default
        // value in the message.
        mRequest = EzonZldDialogue.QueryDialogueMsgRequest.newBuilder().setDialogueId(dialogueId)
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/dialogueMsgList";
    }
}
