/*
 * Builds the activityZLD/getRandomSlogen request from a belongId, an int type and the user's
 * gender enum.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

public class RandomSlogenRequest extends BaseTokenRequest {

    private EzonZldActivity.GetRandomSlogenRequest mRequest;

    public RandomSlogenRequest(Context context, long belongId, int type, User.UserGender gender, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // The three values are set unchanged. A null gender makes the protobuf builder throw
        // NullPointerException, so callers must pass a UserGender value.
        mRequest = EzonZldActivity.GetRandomSlogenRequest
                .newBuilder().setBelongId(belongId).setType(type).setGender(gender)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "activityZLD/getRandomSlogen";
    }
}
