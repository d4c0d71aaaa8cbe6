/*
 * Asks the server to check a captcha for a mobile number: a VerifyMobileCaptchaRequest is sent to
 * "bind/verifyMobileCaptcha" with the token.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class BindVerifyMobileCaptchaRequest extends BaseTokenRequest {

    private Bind.VerifyMobileCaptchaRequest mRequest;

    public BindVerifyMobileCaptchaRequest(Context context, String mobile, String captcha, GetTokenListener listener) {
        super(context, listener);
        // Only mobile and captcha vary, and area code is always 86. Either string being null makes
        // the protobuf builder throw here, in the constructor.
        mRequest = Bind.VerifyMobileCaptchaRequest.newBuilder().setAreaCode(86).setMobile(mobile).setCaptcha(captcha).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "bind/verifyMobileCaptcha";
    }
}
