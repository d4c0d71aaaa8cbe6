/*
 * Declares the contract for an expert detail screen. The Model loads an expert by id, buys an
 * advisory from that expert, and uploads files. Each request has a success and a fail callback in
 * the Listener, mirrored by a View refresh method, and the View supplies an Activity.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface ExpertDetailContract {

    interface Listener {

        void expertDetailSuccess(EzonZld.EzonZLDExpertInfo expertInfo);

        void expertDetailFail(String message);

        void purchaseSuccess();

        void purchaseFail(String message);

        void uploadRescourceSuccess(Common.UploadDocumentResourceResponse uploadDocumentResourceResponse);

        void uploadRescourceFail(String message);

    }

    interface View extends IView {

        Activity getViewContext();

        void refreshExpertDetailSuccess(EzonZld.EzonZLDExpertInfo expertInfo);

        void refreshExpertDetailFail(String message);

        void refreshPurchaseSuccess();

        void refreshPurchaseFail(String message);

        void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response);

        void refreshUploadRescourceFail(String message);

    }

    interface Model extends IModel {

        void expertDetail(long expertId);

        /**
         * purchaseAdvisory takes the expert id, a consult URL and text, and a picture name with
         * its width and height; purchaseSuccess carries no data.
         */
        void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height);

        /**
         * Sends the list of files with the given waterVideoName. The response object comes back
         * through uploadRescourceSuccess.
         */
        void uploadRescource(List<File> fileList, String waterVideoName);

    }
}
