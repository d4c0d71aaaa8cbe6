/*
 * Token-authenticated request for one course's details. It carries the course id in a protobuf
 * message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

/**
 * 获取课程详情
 */
public class GetCourseClassClassRequest extends BaseTokenRequest {
    /**
     * Built once in the constructor, so the course id is fixed for the lifetime of this request.
     */
    private CoursePackage.get_course_detail_request mRequest;

    public GetCourseClassClassRequest(Context context, long courseId, GetTokenListener listener){
        super(context, listener);

        mRequest = CoursePackage.get_course_detail_request
                .newBuilder()
                .setCourseId(courseId)
                .build();

    }

    @Override
    protected byte[] buildRequestBytes() {
        // Sends the protobuf bytes of the message built in the constructor.
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        // Returns this path every time. It is read by the model through getUrl.
        return "courseZLD/GetCourseDetail";
    }
}
