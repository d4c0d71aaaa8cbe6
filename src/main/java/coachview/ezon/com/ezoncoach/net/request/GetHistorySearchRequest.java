/*
 * Requests the saved search keywords from ezonZLD/getHisKeyWords with an empty message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetHistorySearchRequest extends BaseTokenRequest {

    private EzonZld.GetHistorySearchkeyRequest mRequest;

    public GetHistorySearchRequest(Context mContext, GetTokenListener listener) {
        super(mContext, listener);
        // No fields are set, so the serialized body is zero bytes long.
        mRequest = EzonZld.GetHistorySearchkeyRequest.newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getHisKeyWords";
    }
}
