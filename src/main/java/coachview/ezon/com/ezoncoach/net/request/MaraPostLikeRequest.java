/*
 * Builds one race/updateThumb request from any of five kinds of content: a runner post, a comment,
 * a choice, an order message, or a comment with a sub-event type the caller chooses. Each
 * constructor picks one of two message shapes. If the item already has a thumb record, only its
 * userThumbUpId is sent. Otherwise a new thumb is described by an event type, IsThumbed true, the
 * target item id in the RaceRunnerThought field, and the target user.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

public class MaraPostLikeRequest extends BaseTokenRequest {

    private Race.UpdateThumbRequest mRequest;

    public MaraPostLikeRequest(Context context, Race.RunnerThoughtModel thoughtModel, GetTokenListener getTokenListener) {
        super(context, getTokenListener);

        // Here the branch is chosen by the model's own isThumbed flag, not by the id; for example,
        // a post with isThumbed false sends event_runner_mien with its raceRunnerThought and
        // userId.
        if (thoughtModel.getIsThumbed()) {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setUserThumbUpId(thoughtModel.getUserThumbUpId())
                    .build();
        } else {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setEventType(Race.ThumbUpEventType.event_runner_mien)
                    .setIsThumbed(true)
                    .setRaceRunnerThought(thoughtModel.getRaceRunnerThought())
                    .setTargetUserId(thoughtModel.getUserId())
                    .build();
        }
    }

    public MaraPostLikeRequest(Context context, Race.CommentInfoModel commentInfo, GetTokenListener getTokenListener) {
        super(context, getTokenListener);

        // Comments are tested by id: userThumbUpId 57 sends only 57, while 0 or a negative value
        // builds a new event_User_comment thumb.
        if (commentInfo.getUserThumbUpId() > 0) {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setUserThumbUpId(commentInfo.getUserThumbUpId())
                    .build();
        } else {
            // The comment id goes into the RaceRunnerThought field, and fromUserId becomes the
            // target user.
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setEventType(Race.ThumbUpEventType.event_User_comment)
                    .setIsThumbed(true)
                    .setRaceRunnerThought(commentInfo.getUserCommentId())
                    .setTargetUserId(commentInfo.getFromUserId())
                    .build();
        }
    }

    /**
     * Choices reuse event_runner_mien, with choiceId filling the RaceRunnerThought field and
     * optUserId the target user; the isThumbed flag decides the branch.
     */
    public MaraPostLikeRequest(Context context, EzonZld.ZldChoice choice, GetTokenListener getTokenListener) {
        super(context, getTokenListener);

        if (choice.getIsThumbed()) {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setUserThumbUpId(choice.getUserThumbUpId())
                    .build();
        } else {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setEventType(Race.ThumbUpEventType.event_runner_mien)
                    .setIsThumbed(true)
                    .setRaceRunnerThought(choice.getChoiceId())
                    .setTargetUserId(choice.getOptUserId())
                    .build();
        }
    }

    public MaraPostLikeRequest(Context context, EzonZld.EzonZLDOrderMsgInfo orderMsgInfo, GetTokenListener getTokenListener) {
        super(context, getTokenListener);

        if (orderMsgInfo.getUserThumbUpId() > 0) {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setUserThumbUpId(orderMsgInfo.getUserThumbUpId())
                    .build();
        } else {
            // Order messages add SubEventType event_Order_User_consult on top of event_runner_mien
            // and send userConsultCoachId as the item id.
            mRequest = Race.UpdateThumbRequest
                    .newBuilder()
                    .setEventType(Race.ThumbUpEventType.event_runner_mien)
                    .setIsThumbed(true)
                    .setRaceRunnerThought(orderMsgInfo.getUserConsultCoachId())
                    .setSubEventType(Race.ThumbUpEventType.event_Order_User_consult)
                    .setTargetUserId(orderMsgInfo.getUserId())
                    .build();
        }
    }

    /**
     * Same as the two-argument comment constructor, except that the new-thumb branch also sets
     * SubEventType to type; the id-only branch ignores type.
     */
    public MaraPostLikeRequest(Context context, Race.CommentInfoModel commentInfo, Race.ThumbUpEventType type, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        if (commentInfo.getUserThumbUpId() > 0) {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setUserThumbUpId(commentInfo.getUserThumbUpId())
                    .build();
        } else {
            mRequest = Race.UpdateThumbRequest
                    .newBuilder().setEventType(Race.ThumbUpEventType.event_User_comment)
                    .setIsThumbed(true)
                    .setRaceRunnerThought(commentInfo.getUserCommentId())
                    .setSubEventType(type)
                    .setTargetUserId(commentInfo.getFromUserId())
                    .build();
        }
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "race/updateThumb";
    }

}
