package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

/**
 * This is the body for the course detail call. The courseId argument is sent as the course id
 * field.
 */
public class GetCourseClassZhangRequest extends BaseTokenRequest {
    private CoursePackage.get_course_detail_request mRequest;

    public GetCourseClassZhangRequest(Context context, long courseId, GetTokenListener listener) {
        super(context, listener);
        mRequest = CoursePackage.get_course_detail_request.newBuilder().setCourseId(courseId).build();
    }


    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        // This is a relative path, and the reply must decode as a CoursePackage.course message.
        return "courseZLD/GetCourseDetail";
    }
}
