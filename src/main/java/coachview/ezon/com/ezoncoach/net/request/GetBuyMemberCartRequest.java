/*
 * Sends a purchase request for one member card to courseZLD/BuyMemberCart, built once from the
 * given memberCartId and serialized on each call.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class GetBuyMemberCartRequest extends BaseTokenRequest {
    private CoursePackage.buy_member_cart_request mRequest;

    public GetBuyMemberCartRequest(Context context, long memberCartId,
                                   GetTokenListener listener) {
        super(context, listener);
        // memberCartId is the only field set, and no range check is done here.
        mRequest = CoursePackage.buy_member_cart_request.newBuilder().setMemberCartId(memberCartId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/BuyMemberCart";
    }
}
