/*
 * Carries an account cancellation request to bind/CancellationUser, with the area code, mobile
 * number and captcha the user supplied. The message is fixed at construction.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class GetCancelAccountRequest extends BaseTokenRequest {
    private Bind.CancellationUserRequest mRequest;

    public GetCancelAccountRequest(Context context,
                                   int areaCode,
                                   String mobile,
                                   String captcha,
                                   GetTokenListener listener) {
        super(context, listener);
        // All three values go straight into the builder. A null mobile or captcha throws a
        // NullPointerException from the protobuf setter before any request exists.
        mRequest = Bind.CancellationUserRequest.newBuilder().setAreaCode(areaCode)
                .setMobile(mobile).setCaptcha(captcha).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "bind/CancellationUser";
    }
}
