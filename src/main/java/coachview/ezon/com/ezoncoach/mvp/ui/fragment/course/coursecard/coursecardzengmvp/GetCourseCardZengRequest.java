/*
 * Holds one get_member_cart_request built from the cart id. Its two overrides supply the
 * serialized protobuf body and the endpoint path to the base token request.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetCourseCardZengRequest extends BaseTokenRequest
{
	private CoursePackage.get_member_cart_request mRequest;

	//购物车ID
	public GetCourseCardZengRequest(Context context, long memberCartId, GetTokenListener listener)
	{
		super(context, listener);
		// Built once in the constructor, so every later buildRequestBytes call serializes the same
		// id.
		mRequest = CoursePackage.get_member_cart_request.newBuilder().setMemberCartId(memberCartId).build();
	}

	@Override
	protected byte[] buildRequestBytes()
	{
		return mRequest.toByteArray();
	}

	@Override
	protected String buildUrl()
	{
		return "courseZLD/GetMemberCartDetail";
	}
}
