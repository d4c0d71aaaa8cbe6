/*
 * Token-authenticated request for the member card pack. Its body is a course detail request
 * message with no fields set, and it targets a fixed relative path.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetCardBaoRequest extends BaseTokenRequest {

    private CoursePackage.get_course_detail_request mRequest;

    public GetCardBaoRequest(Context context,
                             GetTokenListener listener) {
        super(context, listener);
        // No fields are set, so the body carries no filter or identifier.
        mRequest = CoursePackage.get_course_detail_request.newBuilder()
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetMyMemberCart";
    }
}
