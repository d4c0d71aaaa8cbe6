/*
 * Declares the View, Model and Listener roles for a post detail screen. The screen loads the post,
 * its comments and sub-comments, posts and deletes comments, likes the post or a comment, counts
 * video plays, downloads a file and marks a message read. Model methods return void, and each
 * outcome is a Listener callback. Most Listener callbacks have a View refresh method of matching
 * name, often carrying less data. The View also exposes its Context and a hideCommentLoading hook
 * that has no Listener counterpart.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RecommendDetailContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshGetCommenListFail(String msg);

        void refreshDownloadFileProgress(int progress);

        void refreshDeleteCommentFail(String msg);

        /**
         * The message to show the user comes back with the response. The new comment is added
         * to the list before this is called, so the list need not be reloaded.
         */
        void refreshPoseCommentSuccess(Race.OperateUserCommentResponse response, String message);

        void refreshPoseCommentFail(String msg);

        /**
         * Receives a ready List<CommentInfo>, unlike the Listener's getCommentListSuccess and
         * getSubCommentListSuccess, which receive the raw GetUserCommentListResponse.
         */
        void refreshGetCommentListSuccess(List<CommentInfo> infos);

        void refreshDeleteCommentSuccess();

        void refreshReadMsgSuccess();

        void refreshReadMsgFail(String msg);

        void refreshDeleteMaraSuccess();

        Context getViewContext();

        void refreshVideoIncFail();

        void refreshDeleteMaraFail(String msg);


        void refreshMaraPostDetailFail(String msg);

        /**
         * Pairs with the Listener's argument-free downloadNoWaterFile, a third download outcome
         * beside success and failure.
         */
        void refreshDownloadNoWaterFile();

        void refreshDownloadFileFail(String msg);

        void refreshDownloadFileSuccess(String savePath);

        void refreshLikeMaraPostFail(String msg);

        void refreshVideoIncSuccess();

        void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse response);


        void refreshMaraPostDetailSuccess(Race.RunnerThoughtModel model);



        void hideCommentLoading();
    }

    interface Model extends IModel {

        /**
         * savePath comes before url. On success the Listener gets a path back, and the View's
         * refreshDownloadFileSuccess takes it as savePath.
         */
        void downloadFile(String savePath, String url);

        /**
         * The CommentInfo, updateTime and parentCommentId choose what to load. The Listener has
         * one success callback for a top-level list and another for a sub-list tied to a CommentInfo.
         */
        void getCommentList(CommentInfo comment, long commentEventId, long updateTime, long parentCommentId);

        /**
         * The Listener's deleteCommentSuccess hands back both articleId and the CommentInfo, while
         * the View's refreshDeleteCommentSuccess takes nothing.
         */
        void deleteComment(long articleId, CommentInfo info);

        /**
         * The matching postCommentSuccess repeats every argument given here beside the response,
         * so the receiver can build the new comment without keeping its own copy of the request.
         */
        void postComment(long commentEventId, String content, long targetUserId, String targetUserName, long parentCommentId, long rootId);

        void readMsg(long msgId);

        void deleteMaraPost(long articleId);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type);
        void getMaraPostDetail(long articleId);
        void likeMaraPost(Race.RunnerThoughtModel model);

        /**
         * Takes a CommentInfo, unlike likeMaraPost, which takes the whole RunnerThoughtModel. Its
         * success callback returns that CommentInfo with the UpdateThumbResponse, so the right row
         * can be found.
         */
        void updateThumb(CommentInfo commentInfo);
    }

    interface Listener {

        void getMaraPostDetailSuccess(Race.RunnerThoughtModel response);
        void updateThumbSuccess(CommentInfo commentInfo, Race.UpdateThumbResponse response);

        void getMaraPostDetailFail(String msg);
        void downloadFileSuccess(String path);

        void downloadFileProgress(int progress);

        void downloadFileFail(String msg);

        void postCommentSuccess(Race.OperateUserCommentResponse response, long commentEventId, String content, long targetUserId, String targetUserName, long parentCommentId, long rootId);

        void downloadNoWaterFile();

        void getCommentListSuccess(Race.GetUserCommentListResponse response);

        void postCommentFail(String msg);

        /**
         * Carries parentCommentId as well as the CommentInfo, so the response can be matched to
         * the parent it was requested for.
         */
        void getSubCommentListSuccess(CommentInfo commentInfo, long parentCommentId, Race.GetUserCommentListResponse response);

        void deleteCommentSuccess(long articleId, CommentInfo info);

        void videoIncSuccess();

        void readMsgSuccess();

        void readMsgFail(String msg);

        void videoIncFail();

        void deleteMaraSuccess();

        void getCommenListFail(String msg);

        void likeMaraPostSuccess(Race.UpdateThumbResponse response);

        void deleteMaraFail(String msg);

        void likeMaraPostFail(String msg);

        void deleteCommentFail(String msg);
    }

}
