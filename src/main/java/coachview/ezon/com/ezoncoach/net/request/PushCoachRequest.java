/*
 * Builds the courseZLD/PushCoach request from one order id. The push_coach_request message is
 * created once in the constructor and serialized unchanged each time buildRequestBytes is called.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class PushCoachRequest extends BaseTokenRequest {
    private CoursePackage.push_coach_request mRequest;

    public PushCoachRequest(Context context, long orderId, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = CoursePackage.push_coach_request.newBuilder().setOrderId(orderId)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/PushCoach";
    }

}
