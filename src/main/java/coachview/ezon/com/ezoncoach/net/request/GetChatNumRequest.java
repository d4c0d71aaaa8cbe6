/*
 * Asks dialogueZLD/unreadMsgCount for the unread message count using an empty request message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

public class GetChatNumRequest extends BaseTokenRequest {

    /**
     * The message is built in the field initializer, before the constructor body runs, so every
     * instance sends the same empty body.
     */
    private EzonZldDialogue.GetUnreadMsgCountRequest mRequest = EzonZldDialogue.GetUnreadMsgCountRequest.newBuilder().build();

    public GetChatNumRequest(Context context, GetTokenListener listener) {
        super(context, listener);
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "dialogueZLD/unreadMsgCount";
    }
}
