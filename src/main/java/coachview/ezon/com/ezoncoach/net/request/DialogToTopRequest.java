/*
 * Pins or unpins a dialogue at "dialogueZLD/stickyDialogue" by sending its id and the isTop value.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class DialogToTopRequest extends BaseTokenRequest {

    private EzonZldDialogue.StickyDialogueRequest mRequest;

    public DialogToTopRequest(Context context, long dialogueId, int isTop, GetTokenListener listener) {
        super(context, listener);
        // isTop is an int passed straight through; this class does not limit which values it may
        // take.
        mRequest = EzonZldDialogue.StickyDialogueRequest.newBuilder().setDialogueId(dialogueId).setIsTop(isTop).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/stickyDialogue";
    }
}
