/*
 * Groups the contract for a student main screen into a View, a Model and a Listener. The View and
 * Model extend IView and IModel from the jess.arms MVP library, and every Model request returns
 * void, so each outcome has to come back through a callback. Each of the ten Listener callbacks
 * has a View refresh method taking the same argument, such as a GetUserInfoResponse, a message
 * count response or a downloaded file path, so a result can be handed on unchanged.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MainStudentContract {
    interface View extends IView {
        Activity getViewContext();

        /**
         * Takes the changelog text. Its Listener counterpart, reponseNeedUpdate, is given the same
         * string.
         */
        void refreshNeedUpdate(String changelog);
        // 刷新视图退出登录失败
        void refreshSignOutFail(String error);

        // 刷新视图退出登录成功
        void refreshSignOutSuccess();

        // 刷新获取用户资料失败
        void refreshGetUserInfoFail(String error);

        // 刷新获取用户资料成功
        void refreshGetUserInfoSuccess(User.GetUserInfoResponse response);

        void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void refreshMessageCountFail(String error);

        /**
         * A finished download gives only its file path, and a failed one gives nothing, not even
         * an error string.
         */
        void refreshDownloadSuccess(String filePath);

        void refreshIsHaveRefereeResponse(EzonZldActivity.IsHaveRefereeResponse response);
        // 刷新视图下载失败
        void refreshDownloadFail();
    }

    interface Model extends IModel {
        // 获取用户资料
        void getUserInfo();

        /**
         * The isExpert flag is the only input, and the result comes back as an
         * EzonZld.GetMessageCountResponse or an error string.
         */
        void requestMessageCount(boolean isExpert);

        void checkFirVersion(String app_id,String api_token);

        void downloadFirNewVersion(String app_id, String api_token);

        /**
         * The two Fir calls take the same app_id and api_token pair, while the Pgy download needs
         * only a ready download URL.
         */
        void downloadPgyNewVersion(String downUrl);

        /**
         * Takes no arguments, and its answer arrives as an IsHaveRefereeResponse through
         * responseIsHaveRefereeResponse.
         */
        void isHaveRefereeResponse();
    }

    interface Listener {
        // 退出登录失败
        void signOutFail(String error);

        // 退出登录成功
        void signOutSuccess();

        // 获取用户个人资料失败
        void getUserInfoFail(String error);

        // 获取用户个人资料成功返回
        void getUserInfoSuccess(User.GetUserInfoResponse response);

        void reponseMessageCountSuccess(EzonZld.GetMessageCountResponse response);

        void reponseMessageCountFail(String error);

        void downloadSuccess(String filePath);

        void downloadFail();

        void reponseNeedUpdate(String changelog);

        void responseIsHaveRefereeResponse(EzonZldActivity.IsHaveRefereeResponse response);
    }
}
