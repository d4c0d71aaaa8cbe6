/*
 * Binds a mobile number to the account: a BindMobileRequest with mobile, password and captcha goes
 * to "bind/mobile" under the token.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class BindMobileRequest extends BaseTokenRequest {

    private Bind.BindMobileRequest mRequest;

    public BindMobileRequest(Context context, String mobile, String password, String captcha, GetTokenListener listener) {
        super(context, listener);
        // The area code is fixed at 86. The builder rejects a null mobile, password or captcha
        // with NullPointerException.
        mRequest = Bind.BindMobileRequest.newBuilder().setAreaCode(86).setMobile(mobile).setPassword(password).setCaptcha(captcha).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "bind/mobile";
    }
}
