/*
 * Gives a BaseTokenRequest a protobuf body carrying the given update time, plus the relative
 * endpoint path. The constructor builds the message once, and each buildRequestBytes call
 * serializes that same message, so the update time cannot change after construction.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class GetExercisecRequest extends BaseTokenRequest {
    private EzonZld.GetExerciseGoodListRequest mRequest;

    public GetExercisecRequest(Context context, long updateTime, GetTokenListener listener) {
        super(context,listener);
        mRequest = EzonZld.GetExerciseGoodListRequest.newBuilder().setUpdateTime(updateTime).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
              return "exerciseGoodZLD/ExerciseGoodList";
    }

}
