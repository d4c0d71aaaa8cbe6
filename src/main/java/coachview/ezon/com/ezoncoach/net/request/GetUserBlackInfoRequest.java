/*
 * Builds an AddBlacklistRequest for ezonZLD/addBlacklist that names the target user and whether it
 * belongs on the blacklist. isBlacklist is passed straight through, so this one class serves both
 * values of the flag.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetUserBlackInfoRequest extends BaseTokenRequest {

    private EzonZld.AddBlacklistRequest mRequest;

    public GetUserBlackInfoRequest(Context context, long targetUserId, boolean isBlacklist, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = EzonZld.AddBlacklistRequest
                .newBuilder().setTargetUserId(targetUserId)
                .setIsBlacklist(isBlacklist).build();
    }


    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/addBlacklist";
    }
}
