/*
 * Drives a list of order messages with paging. It also handles a module list, an activity list
 * with paging, file downloads with progress, resource upload, replies, likes and video view
 * counts. Every Model request returns void, and its outcome comes back through a Listener
 * callback. Each of the nineteen Listener callbacks has a View refresh method taking the same
 * parameters. downloadListener repeats only the three download callbacks, so a download can report
 * to an object that implements just those three.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface OrderRecordContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response);

        void refreshGetOrderMsgFail(String error);

        void refreshGetModulesSuccess(EzonZld.GetModulesResponse response);

        void refreshGetModulesFail(String error);

        /**
         * A download failure carries only an error string, with no orderId, so it cannot be
         * matched to a given request the way success can.
         */
        void refreshDownloadFileFail(String error);

        void refreshDownloadFileProgress(int progress);

        void refreshReplySuccess();

        void refreshReplyFail(String error);

        void refreshLikeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String error);

        /**
         * Upload success hands over the whole UploadDocumentResourceResponse, not just a path.
         */
        void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(String error);

        void refreshGetOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        /**
         * The boolean matches isPrivate in Model.downloadFile. The orderId and savePath come back
         * with it, so a finished download can be matched to its request.
         */
        void refreshDownloadFileSuccess(long orderId, String savePath, boolean isPrivate);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        /**
         * The activity list arrives as a GetActivityListResponse, and its first page and further
         * pages use separate success refreshes.
         */
        void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse data);

        void refreshGetActivityListFail(String message);

        void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse data);

    }

    interface Model extends IModel {
        /**
         * A further page is requested with this same isExpert and isZjdp pair plus an updateTime.
         */
        void getOrderMsg(boolean isExpert,boolean isZjdp);

        /**
         * getOrderMsgMore adds updateTime. Its success goes to getOrderMsgMoreSuccess, while
         * failure shares getOrderMsgFail with the first load.
         */
        void getOrderMsgMore(boolean isExpert,boolean isZjdp, long updateTime);

        /**
         * Takes no arguments, and it reports through getModulesSuccess or getModulesFail.
         */
        void getModules();

        /**
         * Takes an isHot flag and updateTime. Results come through getActivityListSuccess or
         * getActivityListMoreSuccess, and both share getActivityListFail.
         */
        void getActivityList(int isHot, long updateTime);

        /**
         * The orderId and isPrivate passed here are the values that downloadFileSuccess is
         * declared to report.
         */
        void downloadFile(long orderId,String savePath, String url, boolean isPrivate);

        //上传资源
        void uploadRescource(List<File> fileList, String waterVideoName);

        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo);

        /**
         * Takes the same orderId and isPrivate pair as downloadFile.
         */
        void reply(long orderId, List<EzonZld.ExportMediaInfo> exportMediaInfoList, boolean isPrivate);

        void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType);
    }

    interface Listener {
        void getOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response);

        void getOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        void getOrderMsgFail(String error);

        void getModulesSuccess(EzonZld.GetModulesResponse response);

        void getModulesFail(String error);

        void downloadFileFail(String error);

        /**
         * Progress is a bare int with no orderId, unlike the success callback.
         */
        void downloadFileProgress(int progress);

        /**
         * Reply success has no payload, while a reply failure carries an error string.
         */
        void replySuccess();

        void replyFail(String error);

        void likeMaraPostSuccess(long orderId,Race.UpdateThumbResponse response);

        void likeMaraPostFail(String error);

        void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void uploadRescourceFail(String error);

        void downloadFileSuccess(long orderId,String savePath, boolean isPrivate);

        void videoIncSuccess();

        void videoIncFail();

        void getActivityListSuccess(EzonZldActivity.GetActivityListResponse data);

        void getActivityListFail(String message);

        void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse data);
    }

    /**
     * Its three methods have exactly the same signatures as the Listener's download callbacks, so
     * a class implementing both interfaces satisfies them with one set of methods.
     */
    interface downloadListener {
        void downloadFileSuccess(long orderId, String savePath, boolean isPrivate);

        void downloadFileFail(String error);

        void downloadFileProgress(int progress);
    }
}
