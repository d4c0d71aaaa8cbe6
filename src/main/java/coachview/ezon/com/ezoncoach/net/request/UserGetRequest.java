/*
 * Fetches user data from the user/get path with an empty body, since the request takes no
 * parameters.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

public class UserGetRequest extends BaseTokenRequest {
    public UserGetRequest(Context context, GetTokenListener listener)  {
        super(context,listener);
    }

    @Override
    protected byte[] buildRequestBytes() {
        return new byte[0];
    }

    @Override
    protected String buildUrl() {
        return "user/get";
    }
}
