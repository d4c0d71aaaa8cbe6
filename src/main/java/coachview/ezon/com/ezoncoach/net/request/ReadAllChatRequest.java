/*
 * Sends dialogueZLD/readMsg with an empty ReadDialogueMsgRequest. No dialogue id or time is set,
 * so the request body is the same for every instance and names no particular dialogue.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class ReadAllChatRequest extends BaseTokenRequest {
    private EzonZldDialogue.ReadDialogueMsgRequest mRequest;

    public ReadAllChatRequest(Context context, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = EzonZldDialogue.ReadDialogueMsgRequest.newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/readMsg";
    }
}
