package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface OrderDetailContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo coachView);

        void refreshGetOrderDetailFail(String error);

        void refreshDownloadFileSuccess(String key);

        void refreshDownloadFileFail(String error);

        void refreshDownloadFileProgress(int pos);

        void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String error);

        void refreshDownloadNoWaterFile();

        /**
         * This overload also carries the record id and isOrder, the same pair that
         * Model.downloadFile(long, String, String, boolean) takes.
         */
        void refreshDownloadFileSuccess(long id, String key, boolean isOrder);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        void refreshGetCommentListSuccess(List<CommentInfo> commentList);

        void refreshGetCommenListFail(String error);

        void refreshGetEzonEventSuccess(List<CommentInfo> commentList);

        void refreshGetEzonEventFail(String error);


        void refreshPoseCommentSuccess(Race.OperateUserCommentResponse response,String content);

        void refreshPoseCommentFail(String error);

        void hideCommentLoading();
    }

    interface Listener {
        void getOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo coachView);

        void getOrderDetailFail(String error);

        void downloadFileSuccess(String key);

        void downloadFileFail(String error);

        void downloadFileProgress(int pos);

        void likeMaraPostSuccess(Race.UpdateThumbResponse response);

        void likeMaraPostFail(String error);

        void downloadNoWaterFile();

        void downloadFileSuccess(long id, String key, boolean isOrder);

        void videoIncSuccess();

        void videoIncFail();

        /**
         * The Listener receives a raw Race response, while the View's refreshGetCommentListSuccess
         * takes List<CommentInfo>. A conversion sits between the two.
         */
        void getCommentListSuccess(Race.GetUserCommentListResponse response);

        void getCommenListFail(String error);

        /**
         * Arrives as Race.CommentInfoModel, but refreshGetEzonEventSuccess takes
         * List<CommentInfo>.
         */
        void getEzonEventSuccess(Race.CommentInfoModel response);

        void getEzonEventFail(String error);

        /**
         * Returns the requesting CommentInfo and parent_id along with the reply page.
         * Model.getCommentList takes the same CommentInfo and parentId.
         */
        void getSubCommentListSuccess(CommentInfo commentInfo, long parent_id, Race.GetUserCommentListResponse response);

        /**
         * Echoes the request details back with the response. refreshPoseCommentSuccess keeps only
         * the response and the content.
         */
        void postCommentSuccess(Race.OperateUserCommentResponse response,long modelId, String modelType, long parentId,
                                String commentContent, long replyId, long subReplyId);

        void postCommentFail(String error);

        /**
         * Returns the CommentInfo that was passed to Model.updateThumb, so the result can be
         * applied to that same comment.
         */
        void updateThumbSuccess(CommentInfo comment, Race.UpdateThumbResponse response);
    }

    interface Model extends IModel {
        void getOrderDetail(long id, boolean isOrder);

        void getCommentList(CommentInfo commentInfo, long articleId, long parentId, long lastId);

        void getEzonEventDetail(long modelId, Race.ThumbUpEventType thumb_type);

        void downloadFile(String key, String fileName);

        void downloadFile(long id, String key, String fileName, boolean isOrder);

        void likeMaraPost(final EzonZld.EzonZLDOrderMsgInfo coachView);

        void videoInc(String key, long orderId, EnumerationFile.ZldArticleType articleType);

        void readMsg(long msgId);

        void postComment(long articleId,String content, long userId, String nickName, long parentId, long replyId);

        void updateThumb(CommentInfo commentInfo);
    }
}
