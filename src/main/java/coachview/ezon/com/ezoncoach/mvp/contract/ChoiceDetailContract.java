/*
 * Groups the View, Listener and Model for a choice detail screen. The screen loads the choice,
 * pages its comments and replies, posts, thumbs up and deletes comments, downloads a file with
 * progress, likes the post, counts a video view and marks a message read. For comments, the
 * listener receives the raw Race.GetUserCommentListResponse, while the view's refresh takes a List
 * of CommentInfo. Reply pages, thumb results and post results come back with the arguments that
 * started them, so each result can be matched to its comment.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * @Description 大创 Contract
 */

public interface ChoiceDetailContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetChoiceDeatalSuccess(EzonZld.ZldChoice choice);

        void refreshGetChoiceDeatalFail(String msg);

        void refreshGetCommenListFail(String msg);

        void refreshGetCommentListSuccess(List<CommentInfo> tempDataList);

        void refreshDownloadFileSuccess(String savePath);

        void refreshDownloadFileFail(String msg);

        void refreshDownloadFileProgress(int progress);

        void refreshDownloadNoWaterFile();

        /**
         * The view gets the response plus a message string instead of the posted fields.
         */
        void refreshPostCommentSuccess(Race.OperateUserCommentResponse response, String message);

        void refreshPostCommentFail(String msg);

        void refreshDeleteCommentSuccess();

        void refreshDeleteCommentFail(String msg);

        void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse updateThumbResponse);

        void refreshLikeMaraPostFail(String msg);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        void hideCommentLoading();

        void refreshReadMsgFail(String msg);

        void refreshReadMsgSuccess();
    }

    interface Listener {
        void getChoiceDeatalSuccess(EzonZld.ZldChoice choice);

        void getChoiceDeatalFail(String msg);

        void getCommenListFail(String msg);

        void getCommentListSuccess(Race.GetUserCommentListResponse response);

        /**
         * Reply pages arrive with the CommentInfo and parent id passed to getCommentList, tying
         * them to that comment.
         */
        void getSubCommentListSuccess(CommentInfo bean, long parentId, Race.GetUserCommentListResponse response);

        /**
         * Returns the bean given to updateThumb alongside the response.
         */
        void updateThumbSuccess(CommentInfo bean, Race.UpdateThumbResponse response);

        void deleteCommentFail(String msg);

        /**
         * Both articleId and bean return on success, so the caller can find the removed entry.
         */
        void deleteCommentSuccess(long articleId, CommentInfo bean);

        /**
         * savePath is the path handed to downloadFile.
         */
        void downloadFileSuccess(String savePath);

        void downloadFileFail(String msg);

        void downloadFileProgress(int progress);

        void downloadNoWaterFile();

        /**
         * Echoes every argument of postComment next to the response, so the receiver knows which
         * comment was answered.
         */
        void postCommentSuccess(Race.OperateUserCommentResponse response, long commentEventId, String content, long targetUserId, long parentCommentId, long rootId);

        void postCommentFail(String msg);

        void likeMaraPostSuccess(Race.UpdateThumbResponse updateThumbResponse);

        void likeMaraPostFail(String msg);

        void videoIncSuccess();

        void videoIncFail();

        void readMsgSuccess();

        void readMsgFail(String msg);
    }

    interface Model extends IModel {
        void getChoiceDeatal(long choiceId);

        /**
         * bean is the comment whose replies are fetched when parentCommentId points to one.
         */
        void getCommentList(CommentInfo bean, long commentEventId, long updateTime, long parentCommentId);

        /**
         * The CommentInfo is passed whole and comes back in updateThumbSuccess.
         */
        void updateThumb(CommentInfo bean);

        void deleteComment(long articleId, CommentInfo bean);

        void downloadFile(String savePath, String url);

        void postComment(long commentEventId, String content, long targetUserId, long parentCommentId, long rootId);

        /**
         * Takes the whole ZldChoice rather than its id. Its result type matches the view's like
         * refresh.
         */
        void likeMaraPost(EzonZld.ZldChoice bean);

        /**
         * The article type goes with the video source id on this call.
         */
        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType);

        /**
         * The result arrives through readMsgSuccess or readMsgFail.
         */
        void readMsg(long msgId);
    }
}
