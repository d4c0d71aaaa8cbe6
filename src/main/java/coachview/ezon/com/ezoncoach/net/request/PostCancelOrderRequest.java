/*
 * Builds the courseZLD/cancelOrder request, a cancel_order_request that holds only the order id
 * given to the constructor. The message cannot change once built, so each serialization gives the
 * same bytes.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

public class PostCancelOrderRequest extends BaseTokenRequest {
    private CoursePackage.cancel_order_request mRequest;

    public PostCancelOrderRequest(Context context,long orderId, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = CoursePackage.cancel_order_request
                .newBuilder().setOrderId(orderId).build();


    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "courseZLD/cancelOrder";
    }
}
