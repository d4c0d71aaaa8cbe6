/*
 * Builds a protobuf query asking whether a mobile number is already registered and pairs it with
 * the bind/existMobile route. The message is built once in the constructor and serialized each
 * time the body is requested.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

public class ExitMobileRequest extends BaseTokenRequest{

    private Bind.ExistMobileRequest mRequest;
    private Context context;

    public ExitMobileRequest(Context context, String mobile, GetTokenListener listener) {
        super(context, listener);
        // Only the number comes from the caller, and the area code is a fixed constant. A null
        // mobile makes the protobuf setter throw at construction.
        mRequest = Bind.ExistMobileRequest.newBuilder().setAreaCode(86).setMobile(mobile).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "bind/existMobile";
    }

}
