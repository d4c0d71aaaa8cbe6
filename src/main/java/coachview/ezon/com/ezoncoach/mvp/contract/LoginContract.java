/*
 * Declares the contract for login. The Model downloads a file to a save path and signs in with a
 * mobile number and password, and the Listener receives each outcome, mirrored by View refresh
 * methods. A download success carries a file path, and a sign-in success carries a
 * GetUserInfoResponse.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LoginContract {

    interface Listener{

        void downloadFileSuccess(String filePath);

        void downloadFileFail(String message);

        void signInMobileSuccess(User.GetUserInfoResponse mShareInfoResponse);

        void signInMobileFail(String message);
    }

    public interface View extends IView {

        Context getViewContext();

        void refreshDownloadFileSuccess(String filePath);

        void refreshDownloadFileFail(String message);

        void refreshSignInMobileSuccess(User.GetUserInfoResponse mShareInfoResponse);

        void refreshSignInMobileFail(String message);
    }

    public interface Model extends IModel {

        /**
         * Takes a target path and the source URL.
         */
        void downloadFile(String savePath, String url);

        void signInMobile(String mobile, String password);
    }
}
