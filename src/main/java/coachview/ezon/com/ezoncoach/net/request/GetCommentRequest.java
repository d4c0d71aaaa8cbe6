/*
 * Requests a page of user comments from race/getUserCommentList for one event, filtered by parent
 * comment, event type and updateTime.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class GetCommentRequest extends BaseTokenRequest {

    private Race.GetUserCommentListRequest mRequest;

    public GetCommentRequest(Context context, long commentEventId, long updateTime, long parentCommentId, Race.ThumbUpEventType eventType, GetTokenListener listener) {
        super(context, listener);
        // The single parentCommentId argument fills both parentCommentId and rootId. For example,
        // passing 42 sends 42 in both fields, so there is no way to give them different values
        // here.
        mRequest = Race.GetUserCommentListRequest
                .newBuilder()
                .setUpdateTime(updateTime)
                .setParentCommentId(parentCommentId)
                .setRootId(parentCommentId)
                .setCommentEventId(commentEventId)
                .setEventType(eventType)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/getUserCommentList";
    }
}
