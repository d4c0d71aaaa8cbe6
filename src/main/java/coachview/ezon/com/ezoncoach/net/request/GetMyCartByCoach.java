/*
 * Requests the current user's member cards for one coach from courseZLD/GetMyCartByCoach.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetMyCartByCoach extends BaseTokenRequest {
    private CoursePackage.get_my_cart_by_coach_request mRequest;

    public GetMyCartByCoach(Context context, long coachId,
                            GetTokenListener listener) {
        super(context, listener);
        // coachId is the only field and is not range-checked.
        mRequest = CoursePackage.get_my_cart_by_coach_request.newBuilder().setCoachId(coachId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetMyCartByCoach";
    }
}
