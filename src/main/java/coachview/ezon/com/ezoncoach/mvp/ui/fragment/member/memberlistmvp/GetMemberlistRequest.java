/*
 * Builds the token-authenticated request for one city's stores. The constructor packs updateTime
 * and cityId into a protobuf message once, and the two overrides supply that message's bytes and
 * the relative endpoint path.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

public class GetMemberlistRequest extends BaseTokenRequest {

    private MemberWelfare.GetMemberStoreToCityRequest mRequest;

    public GetMemberlistRequest(Context context, long updateTime, long cityId, GetTokenListener listener) {
        super(context, listener);

        // The message is built once, so every call to buildRequestBytes, including one made after
        // a token refresh, sends the same values.
        mRequest = MemberWelfare.GetMemberStoreToCityRequest.newBuilder()
                .setUpdateTime(updateTime)
                .setCityId(cityId)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "memberZLD/GetMemberStoreToCity";
    }
}
