/*
 * Builds the request for bind/sendMobileCaptcha from an area code, a mobile number and the
 * changePwd flag, and serializes it when asked.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class GetSendCodeRequest extends BaseTokenRequest {
    private Bind.SendMobileCaptchaRequest mRequest;

    public GetSendCodeRequest(Context context, int areaCode, String mobile, boolean changePwd, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // Protobuf builder setters reject null, so a null mobile throws NullPointerException here
        // in the constructor.
        mRequest = Bind.SendMobileCaptchaRequest.newBuilder().setAreaCode(areaCode)
                .setMobile(mobile)
                .setChangePwd(changePwd)
                .build();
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
