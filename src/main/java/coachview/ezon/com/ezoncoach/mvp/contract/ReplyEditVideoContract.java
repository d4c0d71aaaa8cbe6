/*
 * Declares the View, Model and Listener roles for uploading files and replying to an order with a
 * list of ExportMediaInfo. Each Listener callback has a View refresh method of matching name and
 * arguments.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface ReplyEditVideoContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshReplyOrderSuccess();

        void refreshReplyOrderFail(String msg);
        void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(String msg);

        Activity getViewContext();
    }

    interface Model extends IModel {

        /**
         * isPrivate is sent with the reply. Success carries no data, so the View learns only that
         * the reply went through.
         */
        void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> exportMediaInfoList, boolean isPrivate);
        /**
         * Takes a list of files and a waterVideoName, and the result comes back as a single
         * UploadDocumentResourceResponse.
         */
        void uploadRescource(List<File> fileList, String waterVideoName);
    }

    interface Listener {


        void uploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void uploadRescourceFail(String msg);

        void replyOrderSuccess();

        void replyOrderFail(String msg);
    }
}
