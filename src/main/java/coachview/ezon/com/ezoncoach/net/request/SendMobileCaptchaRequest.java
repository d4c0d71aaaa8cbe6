/*
 * Requests a verification code for a phone number; the message is built once and returned as bytes
 * along with the sendMobileCaptcha path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class SendMobileCaptchaRequest extends BaseTokenRequest {
    private Bind.SendMobileCaptchaRequest mRequest;

    public SendMobileCaptchaRequest(Context context, String mobile, boolean changePwd, GetTokenListener listener) {
        super(context, listener);
        // The area code is fixed at 86 for every call, and a null mobile makes the builder throw.
        mRequest = Bind.SendMobileCaptchaRequest.newBuilder().setAreaCode(86).setMobile(mobile).setChangePwd(changePwd).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "bind/sendMobileCaptcha";
    }
}
