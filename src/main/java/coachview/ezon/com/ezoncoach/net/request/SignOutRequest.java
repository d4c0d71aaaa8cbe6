/*
 * Signs out by sending a SignOutRequest with no fields set, built once in the constructor; the
 * overrides return its bytes and the sign/out path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;

public class SignOutRequest extends BaseTokenRequest {
    private Sign.SignOutRequest mRequest;
    public SignOutRequest(Context context,GetTokenListener listener){
        super(context,listener);
        mRequest= Sign.SignOutRequest.newBuilder().build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "sign/out";
    }
}
