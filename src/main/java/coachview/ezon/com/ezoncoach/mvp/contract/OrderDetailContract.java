/*
 * Backs a screen for one order message. It covers loading the message, downloading its file with
 * progress, liking it, counting a video view, and listing, posting and liking comments. Model
 * requests return void and report through Listener callbacks. For comment lists and event details,
 * the Listener receives raw protobuf types, a GetUserCommentListResponse or a CommentInfoModel,
 * while the matching View refresh takes a List<CommentInfo>. Whatever relays one to the other
 * therefore has to convert between these types.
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

public interface OrderDetailContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo);

        void refreshGetOrderDetailFail(String error);

        void refreshDownloadFileSuccess(String savePath);

        void refreshDownloadFileFail(String error);

        void refreshDownloadFileProgress(int progress);

        void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String error);

        /**
         * Takes no arguments, and it is paired with downloadNoWaterFile in the Listener.
         */
        void refreshDownloadNoWaterFile();

        /**
         * This overload also carries the orderId and isPrivate, the same pair that
         * Model.downloadFile(long, String, String, boolean) takes.
         */
        void refreshDownloadFileSuccess(long orderId, String savePath, boolean isPrivate);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        void refreshGetCommentListSuccess(List<CommentInfo> commentList);

        void refreshGetCommenListFail(String error);

        void refreshGetEzonEventSuccess(List<CommentInfo> commentList);

        void refreshGetEzonEventFail(String error);


        void refreshPoseCommentSuccess(Race.OperateUserCommentResponse response,String message);

        void refreshPoseCommentFail(String error);

        /**
         * Has no Listener counterpart, so no Model result is declared to trigger it.
         */
        void hideCommentLoading();
    }

    interface Listener {
        void getOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo);

        void getOrderDetailFail(String error);

        void downloadFileSuccess(String savePath);

        void downloadFileFail(String error);

        /**
         * Progress is a bare int with no orderId attached, unlike the four-argument download
         * success.
         */
        void downloadFileProgress(int progress);

        void likeMaraPostSuccess(Race.UpdateThumbResponse response);

        void likeMaraPostFail(String error);

        void downloadNoWaterFile();

        void downloadFileSuccess(long orderId, String savePath, boolean isPrivate);

        void videoIncSuccess();

        void videoIncFail();

        void getCommentListSuccess(Race.GetUserCommentListResponse response);

        void getCommenListFail(String error);

        void getEzonEventSuccess(Race.CommentInfoModel response);

        void getEzonEventFail(String error);

        /**
         * Returns the requesting CommentInfo and parent_id along with the reply page.
         * Model.getCommentList takes the same CommentInfo and parentCommentId.
         */
        void getSubCommentListSuccess(CommentInfo commentInfo, long parent_id, Race.GetUserCommentListResponse response);

        /**
         * Echoes the request details back with the response. refreshPoseCommentSuccess keeps only
         * the response and a message.
         */
        void postCommentSuccess(Race.OperateUserCommentResponse response,long commentEventId, String content, long targetUserId,
                                String targetUserName, long parentCommentId, long rootId);

        void postCommentFail(String error);

        /**
         * Hands back the CommentInfo that was given to Model.updateThumb, along with the response,
         * so the matching comment object can be updated.
         */
        void updateThumbSuccess(CommentInfo comment, Race.UpdateThumbResponse response);
    }

    interface Model extends IModel {
        void getOrderDetail(long orderId, boolean isExpert);

        /**
         * When parentCommentId and commentInfo are given, the reply page comes back through
         * getSubCommentListSuccess together with both. updateTime is passed next to the event id.
         */
        void getCommentList(CommentInfo commentInfo, long commentEventId, long updateTime, long parentCommentId);

        /**
         * The event detail arrives as a single Race.CommentInfoModel, while
         * refreshGetEzonEventSuccess expects a list of CommentInfo.
         */
        void getEzonEventDetail(long eventId, Race.ThumbUpEventType eventType);

        /**
         * This two-argument overload pairs with the success callback that carries only savePath.
         */
        void downloadFile(String savePath, String url);

        void downloadFile(long orderId, String savePath, String url, boolean isPrivate);

        /**
         * The final on this parameter has no effect on implementers or callers of an interface
         * method.
         */
        void likeMaraPost(final EzonZld.EzonZLDOrderMsgInfo orderMsgInfo);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);

        /**
         * Neither the Listener nor the View has a callback for readMsg, so its outcome is not
         * reported through this contract.
         */
        void readMsg(long msgId);

        void postComment(long commentEventId,String content, long targetUserId, String targetUserName, long parentCommentId, long rootId);

        /**
         * Takes the whole CommentInfo rather than an id, and updateThumbSuccess returns that same
         * object with the response.
         */
        void updateThumb(CommentInfo commentInfo);
    }
}
