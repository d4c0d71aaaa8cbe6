/*
 * Sends a course purchase request for one course id to courseZLD/BuyCourse. The message is built
 * once in the constructor and serialized on demand.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetBuyCourseOrderRequest extends BaseTokenRequest {
    private CoursePackage.buy_course_request mRequest;

    public GetBuyCourseOrderRequest(Context context, long courseId,
                                    GetTokenListener listener) {
        super(context, listener);
        // courseId is the only field set. Zero or negative ids are forwarded without a check.
        mRequest = CoursePackage.buy_course_request.newBuilder().setCourseId(courseId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/BuyCourse";
    }
}
