/*
 * Declares the roles for a start screen that downloads one file. downloadFile takes the save path
 * and then the url. The result is either the saved path or a failure message, mirrored one for one
 * on the View.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StartContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {

        void refreshDownloadFileFail(String msg);

        void refreshDownloadFileSuccess(String path);
        Context getViewContext();
    }

    interface Model extends IModel {
        void downloadFile(String savePath, String url);
    }

    interface Listener {
        void downloadFileSuccess(String path);

        void downloadFileFail(String msg);
    }
}
