/*
 * Wraps a GetActivityListRequest for activityList, carrying the isHot value and an update time
 * given at construction. The message cannot change once built, so each call to buildRequestBytes
 * serializes the same content.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;

public class GetRaceActivityRequest extends BaseTokenRequest {
    private EzonZldActivity.GetActivityListRequest mRequest;

    public GetRaceActivityRequest(Context context, int isHot, long updateTime, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        mRequest = EzonZldActivity.GetActivityListRequest
                .newBuilder().setIsHot(isHot).setUpdateTime(updateTime)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "activityZLD/activityList";
    }
}
