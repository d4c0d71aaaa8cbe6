/*
 * Requests the choice list from ezonZLD/getChoiceList, sending only the caller's updateTime.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetChoicesRequest extends BaseTokenRequest {

    private EzonZld.GetChoiceListRequest mRequest;

    public GetChoicesRequest(Context context, long updateTime, GetTokenListener listener) {
        super(context, listener);
        // updateTime is forwarded exactly as given. Passing 0 leaves the field at its protobuf
        // default value.
        mRequest = EzonZld.GetChoiceListRequest.newBuilder().setUpdateTime(updateTime).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getChoiceList";
    }
}
