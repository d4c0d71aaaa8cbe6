/*
 * Requests the blacklist from ezonZLD/blacklistList with an empty message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetBlackRequest extends BaseTokenRequest {

    private EzonZld.BlacklistListRequest mRequest;

    public GetBlackRequest(Context context, GetTokenListener listener) {
        super(context, listener);
        // No fields are set, so toByteArray yields zero bytes, the same body that
        // GetIsHaveEventCoach returns directly.
        mRequest = EzonZld.BlacklistListRequest.newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/blacklistList";
    }
}
