/*
 * Declares the View, Model and Listener roles for a screen that lists activities. Model requests
 * return void, so any result comes back through a callback. Each Listener callback matches a View
 * refresh method one for one: a Success and a MoreSuccess variant carry the same
 * GetActivityListResponse, and the failure carries a message.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RaceActivityContract {
    interface View extends IView {
        void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse response);

        void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse response);

        void refreshGetActivityListFail(String msg);

        Context getViewContext();
    }

    interface Model extends IModel {
         void getActivityList(int isHot, long updateTime);
    }

    interface Listener {
        void getActivityListSuccess(EzonZldActivity.GetActivityListResponse response);

        void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse response);

        void getActivityListFail(String msg);
    }
}
