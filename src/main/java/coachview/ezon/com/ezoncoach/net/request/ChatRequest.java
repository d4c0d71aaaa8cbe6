/*
 * Requests the dialogue list for "dialogueZLD/dialogueList". The only body field is the update
 * time passed in, sent unchanged.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class ChatRequest extends BaseTokenRequest {

    private EzonZldDialogue.QueryDialogueListRequest mRequest;

    public ChatRequest(Context context, long updateTime, GetTokenListener listener) {
        super(context, listener);
        // updateTime is forwarded as given; this class applies no range or default.
        mRequest = EzonZldDialogue.QueryDialogueListRequest.newBuilder().setUpdateTime(updateTime).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/dialogueList";
    }
}
