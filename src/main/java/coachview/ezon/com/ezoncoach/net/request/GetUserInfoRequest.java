/*
 * Requests one user's profile from user/getUserInfoByUserId. The only input is the user id, which
 * is set once in the constructor and serialized by buildRequestBytes.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

public class GetUserInfoRequest extends BaseTokenRequest{

    private User.GetUserInfoByUserIdRequest mRequest;

    public GetUserInfoRequest(Context context, long userId, GetTokenListener getTokenListener) {
        super(context,getTokenListener);
        mRequest = User.GetUserInfoByUserIdRequest
                .newBuilder().setUserId(userId).build();

    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "user/getUserInfoByUserId";
    }

}
