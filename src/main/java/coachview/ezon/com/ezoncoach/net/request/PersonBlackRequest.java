/*
 * Builds an AddBlacklistRequest for ezonZLD/addBlacklist with the target user id and the
 * isBlacklist flag exactly as given; both are fixed at construction and serialized by
 * buildRequestBytes.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class PersonBlackRequest extends BaseTokenRequest{

    private EzonZld.AddBlacklistRequest mRequest;

    public PersonBlackRequest(Context context, long targetUserId,boolean isBlacklist, GetTokenListener getTokenListener) {

        super(context, getTokenListener);

        // isBlacklist is sent as given, true or false, and the target id is not checked here.
        mRequest = EzonZld.AddBlacklistRequest.newBuilder().setTargetUserId(targetUserId)
                .setIsBlacklist(isBlacklist)
                .build();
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
