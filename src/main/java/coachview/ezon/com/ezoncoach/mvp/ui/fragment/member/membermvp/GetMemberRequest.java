/*
 * Builds the token-authenticated request for the member welfare modules. The constructor packs
 * updateTime into a protobuf message, and the two overrides supply its serialized bytes and the
 * relative endpoint path.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

public class GetMemberRequest extends BaseTokenRequest {

    private MemberWelfare.GetMemberWelfareModulesRequest mRequest;

    public GetMemberRequest(Context context, long updateTime, GetTokenListener listener) {
        super(context, listener);

        // Built once, so each serialization, including one after a token refresh, sends the same
        // updateTime.
        mRequest = MemberWelfare.GetMemberWelfareModulesRequest.newBuilder()
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "memberZLD/GetMemberWelfareModules";
    }
}
