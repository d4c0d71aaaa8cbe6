/*
 * Asks ezonZLD/getHisVideo for published videos using an empty GetHisVideoRequest. No field is
 * set, so every instance serializes the same default message and differs only in the context and
 * listener passed to the base class.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class PublishedRequest extends BaseTokenRequest{

    private EzonZld.GetHisVideoRequest mRequest;

    public PublishedRequest(Context context, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = EzonZld.GetHisVideoRequest
                .newBuilder().build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getHisVideo";
    }

}
