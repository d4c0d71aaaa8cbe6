/*
 * Sends a follow action to ezonZLD/follow for one user.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetFollowOrFansStateRequest extends BaseTokenRequest {

    private EzonZld.FollowRequest mRequest;

    public GetFollowOrFansStateRequest( Context context,long followUserId,boolean isFollow, GetTokenListener listener) {
        super(context, listener);
        // followUserId names the other user, and isFollow is forwarded as given. No fields beyond
        // these two are set.
        mRequest = EzonZld.FollowRequest.newBuilder()
                .setFollowUserId(followUserId)
                .setIsFollow(isFollow)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/follow";
    }
}
