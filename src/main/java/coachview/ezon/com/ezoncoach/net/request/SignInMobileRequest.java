/*
 * Signs in with phone number and password, building one SignInMobileRequest in the constructor and
 * returning its bytes and the inMobile path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;

public class SignInMobileRequest extends BaseTokenRequest{
    private Sign.SignInMobileRequest mRequest;
    public SignInMobileRequest(Context context, String mobile, String password,GetTokenListener listener) {
        super(context, listener);
        // The area code is fixed at 86; a null mobile or password makes the builder throw.
        mRequest = Sign.SignInMobileRequest.newBuilder().setMobile(mobile).setPassword(password).setAreaCode(86).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "sign/inMobile";
    }
}
