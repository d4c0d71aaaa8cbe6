/*
 * Sends one chat message in a dialogue, packing target user, dialogue id and text into a
 * SendDialogueMsgRequest built once in the constructor; the overrides return its bytes and the
 * sendDialogueMsg path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class SendDialogueMsgRequest extends BaseTokenRequest {

    private EzonZldDialogue.SendDialogueMsgRequest mRequest;

    public SendDialogueMsgRequest(Context context,long targetUserId,long dialogueId,String msg,GetTokenListener listener) {
        super(context, listener);
        // A null msg makes setMsgContent throw.
        mRequest=EzonZldDialogue.SendDialogueMsgRequest.newBuilder().setTargetUserId(targetUserId).setDialogueId(dialogueId).setMsgContent(msg).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/sendDialogueMsg";
    }

}
