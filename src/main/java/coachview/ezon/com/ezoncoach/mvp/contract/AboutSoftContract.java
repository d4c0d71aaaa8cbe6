/*
 * Groups the View, Model and Listener interfaces for a single file download. The model downloads
 * url to savePath, and the listener's success and fail methods pair by name with the view's
 * refresh methods.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 关于我们 Contract
 */

public interface AboutSoftContract {
    interface View extends IView {
        Context getViewContext();
        void refreshDownloadFileSuccess(String result);
        void refreshDownloadFileFail(String msg);
    }

    interface Model extends IModel {
        void downloadFile(String savePath,String url);
    }

    interface Listener {
        void downloadFileSuccess(String result);
        void downloadFileFail(String msg);
    }
}
