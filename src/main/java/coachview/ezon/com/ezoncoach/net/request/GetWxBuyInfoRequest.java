/*
 * Builds the WX_pay_request for payZLD/WXPay from a single order id. Unlike most requests here,
 * its message class comes from the com.ezon.protocbuf package rather than the app's own.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import com.ezon.protocbuf.entity.Pay;

public class GetWxBuyInfoRequest extends BaseTokenRequest{

    private Pay.WX_pay_request mRequest;

    public GetWxBuyInfoRequest(Context context, long orderId, GetTokenListener getTokenListener) {
        super(context,  getTokenListener);
        mRequest = Pay.WX_pay_request
                .newBuilder().setOrderId(orderId).build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "payZLD/WXPay";
    }

}
