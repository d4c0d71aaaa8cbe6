/*
 * Deletes a runner's post through the update endpoint "race/updateRunnerMien", sending the thought
 * id with isDelete true.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class DelMaraPostRequest extends BaseTokenRequest {

    private Race.UpdateRunnerMienRequest mRequest;

    public DelMaraPostRequest(Context context, long thoughtId, GetTokenListener listener) {
        super(context, listener);
        // Only the id and delete flag are set, so the request never carries new post content.
        mRequest = Race.UpdateRunnerMienRequest.newBuilder().setRaceRunnerThought(thoughtId).setIsDelete(true).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/updateRunnerMien";
    }
}
