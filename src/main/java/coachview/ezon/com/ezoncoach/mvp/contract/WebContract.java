package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface WebContract {
    //对于经常使用的关于UI的方法可以定义到Ibase的子接口中
    //对于不经常使用到的可以通过Activity实现IView接口,实现不经常使用但是必须要实现的功能
    interface View extends IView {
        void refreshGetRandomSlogenSuccess(EzonZldActivity.GetRandomSlogenResponse response);

        void refreshGetRandomSlogenFail(String msg);

        void refreshDownloadFileSuccess(String path);

        /**
         * Failure carries the file path beside the message, in both View and Listener.
         */
        void refreshDownloadFileFail(String filePath, String message);

        void refreshDownloadFileProgress(int progress);

        Context getViewContext();
    }

    interface Model extends IModel {
        /**
         * The belongId, type and gender go in one request, and the answer is a
         * GetRandomSlogenResponse.
         */
        void getRandomSlogen(long belongId, int type, User.UserGender gender);

        void downloadFile(String savePath, String url);
    }

    interface Listener {
        void getRandomSlogenSuccess(EzonZldActivity.GetRandomSlogenResponse response);

        void getRandomSlogenFail(String msg);

        void downloadFileSuccess(String path);

        void downloadFileFail(String filePath, String message);

        void downloadFileProgress(int progress);

    }
}
