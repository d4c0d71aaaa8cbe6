/*
 * Calls activityZLD/IsHaveRefereeResponse with no protobuf message at all.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

public class GetIsHaveEventCoach extends BaseTokenRequest{

    public GetIsHaveEventCoach(Context context, GetTokenListener listener) {
        super(context, listener);
    }

    @Override
    protected byte[] buildRequestBytes() {
        // Returns a new empty array on each call instead of serializing a message.
        return new byte[0];
    }

    @Override
    protected String buildUrl() {
        return "activityZLD/IsHaveRefereeResponse";
    }
}
