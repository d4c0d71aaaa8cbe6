/*
 * Sends an invitation code to ezonZLD/applyExpertByCode as an ApplyExpertByCodeRequest.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class InviteVerificationRequest extends BaseTokenRequest{
    private EzonZld.ApplyExpertByCodeRequest mRequest;

    public InviteVerificationRequest(Context context, String invitationCode, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // The code is copied into the message as given; a null code makes the protobuf setter
        // throw NullPointerException before any request exists.
        mRequest = EzonZld.ApplyExpertByCodeRequest
                .newBuilder().setInvitationCode(invitationCode)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/applyExpertByCode";
    }
}
