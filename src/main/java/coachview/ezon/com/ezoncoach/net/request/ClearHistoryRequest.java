/*
 * Asks "ezonZLD/clearSearchHis" to clear the search history. The message has no fields, so the
 * body is an empty serialized message.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class ClearHistoryRequest extends BaseTokenRequest {

    private EzonZld.ClearSearchHisRequest mRequest;

    public ClearHistoryRequest(Context context, GetTokenListener listener) {
        super(context, listener);
        // An empty ClearSearchHisRequest serializes to zero bytes, so the token in the signed
        // query carries the request alone.
        mRequest = EzonZld.ClearSearchHisRequest.newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/clearSearchHis";
    }
}
