/*
 * Token request for one course's details. The constructor encodes the course id into a protobuf
 * request once, and the two overrides return the serialized bytes and a fixed endpoint path.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

/**
 * 获取课程明细
 */
public class GetCourseDetailClassRequest extends BaseTokenRequest {
    private CoursePackage.get_course_detail_request mRequest;

    public GetCourseDetailClassRequest(Context context, long courseId, GetTokenListener tokenRequestListener) {
        super(context, tokenRequestListener);
        // Because the message is built once here, every serialization of this request carries the
        // same course id.
        mRequest = CoursePackage.get_course_detail_request.newBuilder().setCourseId(courseId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetCourseDetail";
    }
}
