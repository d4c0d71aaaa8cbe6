/*
 * Fetches the detail of one event, identified by both its id and its thumb-up event type, from
 * ezonZLD/getEzonEventDetail.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class GetCommentDetailRequest extends BaseTokenRequest {
    private EzonZld.GetEzonEventDetailRequest mRequest;

    public GetCommentDetailRequest(Context context, long eventId, Race.ThumbUpEventType eventType,
                                   GetTokenListener listener) {
        super(context, listener);
        // Both fields are needed to identify the event. A null eventType throws from the protobuf
        // enum setter at construction.
        mRequest = EzonZld.GetEzonEventDetailRequest.newBuilder().setEventId(eventId).setEventType(eventType).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/getEzonEventDetail";
    }
}
