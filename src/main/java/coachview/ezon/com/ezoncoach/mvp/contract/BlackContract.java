/*
 * Groups the View, Model and Listener for a blacklist screen. The screen loads blacklisted users
 * as a list of user info records and sets the blacklist flag for one target user. Listener methods
 * pair by name with the view's refresh methods. The flag change reports back only a message
 * string, so the list is not returned with it.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * @Description 黑名单 Contract
 */

public interface BlackContract {
    interface View extends IView {
        Context getViewContext();

        void refreshBlackDataSuccess(List<User.UserCommonInfo> tempDataList);

        void refreshBlackDataFail(String msg);

        void refreshGetUserBlackInfoSuccess(String msg);

        void refreshGetUserBlackInfoFail(String msg);
    }

    interface Model extends IModel {
        void getBlackData();

        /**
         * isBlack carries the state requested for targetUserId, and the outcome comes back only as
         * a message.
         */
        void getUserBlackInfo(long targetUserId, boolean isBlack);
    }

    interface Listener {
        void getBlackDataSuccess(List<User.UserCommonInfo> tempDataList);

        void getBlackDataFail(String msg);

        void getUserBlackInfoSuccess(String msg);

        void getUserBlackInfoFail(String msg);
    }
}
