/*
 * Builds a pay request from the backend's prepay response and sends it through the WeChat SDK.
 * When the WeChat app is not installed, it only shows a toast and sends nothing.
 */
package coachview.ezon.com.ezoncoach.wxpay;

import android.content.Context;

import com.ezon.protocbuf.entity.Pay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

/**
 * WeChat Pay: hands the backend's prepay order to WeChat. The result comes back to the app's
 * WeChat callback, not here.
 */
public class WXPay {

    public static void pay(Context context, String appId, Pay.WX_pay_response response) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toasty.info(context, "请先安装微信").show();
            return;
        }
        // The app id is registered before sending, and the same id goes into the request.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = response.getPartnerId();
        req.prepayId = response.getPrepayId();
        // A fixed literal, not taken from the response like the other fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = response.getNonceStr();
        req.timeStamp = response.getTimeStamp();
        req.sign = response.getSign();
        api.sendReq(req);
    }
}
