/*
 * Request for one member cart's details. The id is packed into a get_member_cart_request once, at
 * construction, and the two overrides supply its bytes and endpoint path to BaseTokenRequest.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

/**
 * 功能描述：课程详情套餐请求类
 */
public class GetCourseDetailCardRequest extends BaseTokenRequest {
    private CoursePackage.get_member_cart_request mRequest;
    public GetCourseDetailCardRequest(Context ctx, long memberCartId, GetTokenListener listener) {
        super(ctx, listener);
        mRequest = CoursePackage.get_member_cart_request
                .newBuilder()
                .setMemberCartId(memberCartId)
                .build();
    }

    /**
     * Serializes the message fixed in the constructor, so repeated sends carry the same id.
     */
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/GetMemberCartDetail";
    }
}
