/*
 * Asks dialogueZLD/dialogueIsExist about a dialogue with the given target user. Only that user id
 * is sent, in a QueryDialogueRequest built once in the constructor and serialized later by
 * buildRequestBytes.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class QueryDialogueRequest extends BaseTokenRequest {
    private EzonZldDialogue.QueryDialogueRequest mRequest;

    public QueryDialogueRequest(Context context, long targetUserId, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = EzonZldDialogue.QueryDialogueRequest
                .newBuilder().setTargetUserId(targetUserId)
                .build();

    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/dialogueIsExist";
    }
}
