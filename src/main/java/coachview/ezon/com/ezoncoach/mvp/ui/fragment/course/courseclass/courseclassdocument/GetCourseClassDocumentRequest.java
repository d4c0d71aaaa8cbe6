/*
 * Wraps a class id in a get_address_request protobuf and gives BaseTokenRequest the serialized
 * bytes and the relative path for the call.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetCourseClassDocumentRequest extends BaseTokenRequest {
    /**
     * Built once in the constructor, so the class id is fixed for the life of the request.
     */
    private CoursePackage.get_address_request mRequest;

    public GetCourseClassDocumentRequest(Context context, long classid, GetTokenListener listener) {
        super(context, listener);
        mRequest = CoursePackage.get_address_request.newBuilder().setClassId(classid).build();
    }


    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetAddress";
    }
}
