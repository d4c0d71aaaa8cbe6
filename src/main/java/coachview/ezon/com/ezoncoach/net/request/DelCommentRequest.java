/*
 * Deletes a user comment through "race/updateUserComment", the update endpoint, by sending the
 * comment id with the delete flag set.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class DelCommentRequest extends BaseTokenRequest {

    private Race.UpdateUserCommentRequest mRequest;

    public DelCommentRequest(Context context, long userCommentId, GetTokenListener listener) {
        super(context, listener);
        // isDelete is always true here, so this class can only delete and never edit a comment.
        mRequest = Race.UpdateUserCommentRequest.newBuilder().setUserCommentId(userCommentId).setIsDelete(true).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/updateUserComment";
    }
}
