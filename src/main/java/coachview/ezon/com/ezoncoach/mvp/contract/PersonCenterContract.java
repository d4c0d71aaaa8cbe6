/*
 * Backs a personal center screen. It loads the user profile, uploads an avatar as a byte array and
 * updates profile fields one at a time or all together. The View returns a Context rather than an
 * Activity. Model methods return void and report through Listener callbacks. Birthday, height,
 * weight and sport updates have no callback of their own in this contract, and gender success
 * reaches the Listener with no matching View refresh.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PersonCenterContract {
    interface View extends IView {
        Context getViewContext();

        // 刷新视图获取用户资料成功
        void refreshGetUserInfoSuccess(User.GetUserInfoResponse response);

        // 刷新视图退出登录失败
        void refreshSignOutFail(String error);

        // 刷新视图退出登录成功
        void refreshSignOutSuccess();

        // 刷新视图获取用户资料失败
        void refreshGetUserInfoFail(String error);

        /**
         * Upload success passes on the whole UploadUserIconResponse.
         */
        void refreshUploadIconSuccess(User.UploadUserIconResponse response);

        // 刷新上传头像失败
        void refreshUploadIconFail(String error);

        // 刷新更新昵称成功
        void refreshUpdateNickNameSuccess();

        // 刷新更新昵称失败
        void refreshUpdateNickNameFail(String error);

        /**
         * Takes no argument, so the View learns only that the combined update finished.
         */
        void refreshUpdateAllSuccess();

        void refreshUpdateAllFail(String error);

        // 刷新更新性别失败
        void refreshUpdateGenderFail(String error);
    }

    interface Model extends IModel {
        // 退出登录
        void signOut();

        // 获取用户资料
        void getUserInfo();

        // 上传头像
        void uploadIcon(byte[] iconData);

        // 更新昵称
        void updateNickName(String nickName);

        /**
         * The birthday goes in as a String, the same type that updateAll takes.
         */
        void updateBirthday(String birthday);

        /**
         * Takes a whole GetUserInfoResponse rather than a single field, and no callback here is
         * tied to it by name.
         */
        void updateNickNameInfo(User.GetUserInfoResponse response);

        void updateGender(User.UserGender userGender);

        /**
         * Height is an int and weight a float, the same types updateAll uses for them.
         */
        void updateHeight(int height);

        void updateWeight(float weight);

        void updateSport(String sport);

        /**
         * Sends sport, gender, birthday, height and weight in one call. The outcome arrives through
         * updateAllSuccess or updateAllFail.
         */
        void updateAll(String sport, User.UserGender gender, String birthday, int height, float weight);
    }

    interface Listener {
        // 退出登录失败
        void signOutFail(String error);

        // 退出登录成功
        void signOutSuccess();


        // 获取用户个人资料失败
        void getUserInfoFail(String error);

        void getUserInfoSuccess(User.GetUserInfoResponse response);

        // 上传头像失败
        void uploadIconFail(String error);

        void uploadIconSuccess(User.UploadUserIconResponse response);

        // 更新昵称失败
        void updateNickNameFail(String error);

        void updateNickNameSuccess();

        void updateAllSuccess();

        void updateAllFail(String error);

        // 更新性别失败
        void updateGenderFail(String error);

        /**
         * Takes no argument, and unlike updateGenderFail it has no View refresh counterpart.
         */
        void updateGenderSuccess();
    }
}
