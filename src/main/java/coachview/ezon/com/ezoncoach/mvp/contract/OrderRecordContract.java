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

        void refreshDownloadFileFail(String error);

        void refreshDownloadFileProgress(int pos);

        void refreshReplySuccess();

        void refreshReplyFail(String error);

        void refreshLikeMaraPostSuccess(long id, Race.UpdateThumbResponse response);

        void refreshLikeMaraPostFail(String error);

        void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(String error);

        void refreshGetOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        /**
         * The boolean matches isOrder in Model.downloadFile. The id and key come back with it, so
         * a finished download can be matched to its request.
         */
        void refreshDownloadFileSuccess(long id, String key, boolean b);

        void refreshVideoIncSuccess();

        void refreshVideoIncFail();

        void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse data);

        void refreshGetActivityListFail(String message);

        void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse data);

    }

    interface Model extends IModel {
        void getOrderMsg(boolean isRefresh,boolean showDialog);

        /**
         * getOrderMsgMore adds lastMsgId. Its success goes to getOrderMsgMoreSuccess, while
         * failure shares getOrderMsgFail with the first load.
         */
        void getOrderMsgMore(boolean isRefresh,boolean showDialog, long lastMsgId);

        void getModules();

        /**
         * Takes an explicit page size and lastId. Results come through getActivityListSuccess or
         * getActivityListMoreSuccess, and both share getActivityListFail.
         */
        void getActivityList(int pageSize, long lastId);

        void downloadFile(long id,String key, String fileName, boolean isOrder);

        //上传资源
        void uploadRescource(List<File> bodyList, String from);

        void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo coachView);

        /**
         * Takes the same id and isOrder pair as downloadFile.
         */
        void reply(long id, List<EzonZld.ExportMediaInfo> exportMediaInfoList, boolean isOrder);

        void videoInc(String key, long orderId, EnumerationFile.ZldArticleType articleType);
    }

    interface Listener {
        void getOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response);

        void getOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response);

        void getOrderMsgFail(String error);

        void getModulesSuccess(EzonZld.GetModulesResponse response);

        void getModulesFail(String error);

        void downloadFileFail(String error);

        void downloadFileProgress(int pos);

        void replySuccess();

        void replyFail(String error);

        void likeMaraPostSuccess(long pos,Race.UpdateThumbResponse response);

        void likeMaraPostFail(String error);

        void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void uploadRescourceFail(String error);

        void downloadFileSuccess(long id,String key, boolean b);

        void videoIncSuccess();

        void videoIncFail();

        void getActivityListSuccess(EzonZldActivity.GetActivityListResponse data);

        void getActivityListFail(String message);

        void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse data);
    }

    /**
     * Download callbacks on their own, with the same signatures as the matching Listener methods.
     * A download can report through this without a full Listener.
     */
    interface downloadListener {
        void downloadFileSuccess(long id, String key, boolean b);

        void downloadFileFail(String error);

        void downloadFileProgress(int pos);
    }
}
