/*
 * Pushes edited profile data to the server by copying fields from a GetUserInfoResponse into an
 * UpdateUserInfoRequest; the overrides return its bytes and the user/update path.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

public class UpdateUserInfoRequest extends BaseTokenRequest {
    private User.UpdateUserInfoRequest mRequest;
    public UpdateUserInfoRequest(Context context, User.GetUserInfoResponse userBean, GetTokenListener listener) {
        super(context,listener);
        // Seven fields are copied and all others are dropped; fields unset in userBean go out as
        // protobuf defaults, because its getters return defaults, never null.
        mRequest = User.UpdateUserInfoRequest.newBuilder()
                .setNickName(userBean.getNickName())
                .setRealName(userBean.getRealName())
                .setGender(userBean.getGender())
                .setHeight(userBean.getHeight())
                .setWeight(userBean.getWeight())
                .setBirthday(userBean.getBirthday())
                .setSportsManifesto(userBean.getSportsManifesto())
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "user/update";
    }
}
