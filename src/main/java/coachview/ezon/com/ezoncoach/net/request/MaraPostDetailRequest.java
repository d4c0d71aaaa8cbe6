/*
 * Asks race/getRunnerMienDetail for the details of one post, named by the raceRunnerThought id the
 * caller supplies. The message is built in the constructor and only serialized later.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class MaraPostDetailRequest extends BaseTokenRequest{

    private Race.GetRunnerMienDetailRequest mRequest;

    public MaraPostDetailRequest(Context context, long raceRunnerThought, GetTokenListener getTokenListener) {
        super(context, getTokenListener);

        mRequest = Race.GetRunnerMienDetailRequest.newBuilder().setRaceRunnerThought(raceRunnerThought).build();
    }    

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/getRunnerMienDetail";
    }

}
