/*
 * Token request for the course package modules endpoint. The constructor encodes the course id
 * into a protobuf message, buildRequestBytes serializes that message, and buildUrl returns a fixed
 * relative path.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetCoursePackageRequest extends BaseTokenRequest {

    private CoursePackage.get_course_detail_request mRequest;
    public  GetCoursePackageRequest(Context c,long course_id,GetTokenListener l) {
        super(c, l);
        // Built once, so each buildRequestBytes call serializes the same message.
        mRequest= CoursePackage.get_course_detail_request.newBuilder().setCourseId(course_id).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetCoursePackageModules";
    }
}
