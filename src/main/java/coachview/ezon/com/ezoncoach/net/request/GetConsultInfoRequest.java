/*
 * Requests consultation info for one coach from courseZLD/GetConsultInfo.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetConsultInfoRequest extends BaseTokenRequest {
    private CoursePackage.buy_consult_order_request mRequest;

    public GetConsultInfoRequest(Context context, long coachId,
                                 GetTokenListener listener) {
        super(context, listener);
        // Uses the same message type as GetOrderIdRequest but sets only coachId, and sends it to a
        // different route.
        mRequest = CoursePackage.buy_consult_order_request.newBuilder().setCoachId(coachId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetConsultInfo";
    }
}
