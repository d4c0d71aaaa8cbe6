/*
 * Deletes one dialogue at "dialogueZLD/deleteDialogue". The body holds just the dialogue id, and
 * the token comes from BaseTokenRequest.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class DialogDeleteRequest extends BaseTokenRequest {

    private EzonZldDialogue.DeleteDialogueRequest mRequest;

    public DialogDeleteRequest(Context context, long dialogueId, GetTokenListener listener) {
        super(context, listener);
        // The id is sent as given; this class does not check for zero or negative values.
        mRequest = EzonZldDialogue.DeleteDialogueRequest.newBuilder().setDialogueId(dialogueId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/deleteDialogue";
    }
}
