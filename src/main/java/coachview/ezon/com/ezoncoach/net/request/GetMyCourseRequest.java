/*
 * Calls courseZLD/GetMyCourse with a message that has no fields set, so the body is always empty.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetMyCourseRequest extends BaseTokenRequest {

    /**
     * The field is final and set once in the constructor. toByteArray on this empty message yields
     * zero bytes.
     */
    private final CoursePackage.get_my_course_response mBuild;

    public GetMyCourseRequest(Context context,
                              GetTokenListener listener) {
        super(context, listener);
        mBuild = CoursePackage.get_my_course_response.newBuilder().build();
    }


    @Override
    protected byte[] buildRequestBytes() {
        return mBuild.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetMyCourse";
    }
}
