/*
 * Loads one user's profile by uid and delivers either a User.GetUserInfoByUserIdResponse or an
 * error string. PersonHomeContract uses the same response type for its getUserInfo.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PersonalContract {

    interface View extends IView {
        Activity getViewContext();

        void refreshGetUserInfoSuccess(User.GetUserInfoByUserIdResponse response);

        void refreshGetUserInfoFail(String error);
    }

    interface Model extends IModel {
        void getUserInfo(long uid);
    }

    interface Listener {
        void getUserInfoSuccess(User.GetUserInfoByUserIdResponse response);

        void getUserInfoFail(String error);
    }
}
