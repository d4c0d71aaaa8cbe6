/*
 * Builds the race/operateUserComment request, which carries a comment's text and its place in a
 * thread: the event it belongs to, the user it targets, the parent comment and the root.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class OperateUserCommentRequest extends BaseTokenRequest{
    private Race.OperateUserCommentRequest mRequest;

    public OperateUserCommentRequest(Context context, long commentEventId, String content,
                                     long targetUserId, long parentCommentId, long rootId,
                                     Race.ThumbUpEventType eventType,
                                     GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // Every id is copied unchanged. eventType uses the same ThumbUpEventType enum as the thumb
        // requests, so comment and thumb requests share the same event kinds.
        mRequest = Race.OperateUserCommentRequest
                .newBuilder().setEventType(eventType)
                .setCommentEventId(commentEventId)
                .setContent(content)
                .setTargetUserId(targetUserId)
                .setParentCommentId(parentCommentId)
                .setRootId(rootId)
                .build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/operateUserComment";
    }
}
