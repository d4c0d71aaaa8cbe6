/*
 * Wraps an order id in an Alipay payment request for payZLD/ALiPay. The message is built once and
 * serialized unchanged on every call.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import com.ezon.protocbuf.entity.Pay;

public class GetAliBuyInfoRequest extends BaseTokenRequest {

    private Pay.Ali_pay_request mRequest;

    public GetAliBuyInfoRequest(Context context, long orderId, GetTokenListener listener) {
        super(context, listener);
        // The orderId is passed through as given, so an unknown or zero id reaches the server
        // unchecked.
        mRequest = Pay.Ali_pay_request.newBuilder().setOrderId(orderId).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "payZLD/ALiPay";
    }

}
