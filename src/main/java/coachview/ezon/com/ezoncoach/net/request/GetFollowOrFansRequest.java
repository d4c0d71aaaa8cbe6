/*
 * Requests either the follow list or the follower list of a target user from
 * ezonZLD/followOrFollowedList.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetFollowOrFansRequest extends BaseTokenRequest {

    private EzonZld.GetFollowOrFollowedListRequest mRequest;

    public GetFollowOrFansRequest( Context context,long targetUserId,boolean isFollowList,long updateTime, GetTokenListener listener) {
        super(context, listener);
        // isFollowList picks which of the two lists is requested, and updateTime is forwarded
        // unchanged. targetUserId names whose list is fetched.
        mRequest = EzonZld.GetFollowOrFollowedListRequest.newBuilder()
                .setTargetUserId(targetUserId)
                .setIsFollowList(isFollowList)
                .setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/followOrFollowedList";
    }
}
