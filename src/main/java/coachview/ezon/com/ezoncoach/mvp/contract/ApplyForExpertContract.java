/*
 * Groups the View, Model and Listener sides of two operations: fetching the expert application
 * status and signing out. Each model call is answered by a success or fail listener method whose
 * name pairs with a view refresh method. Only the status success carries data, an expert detail
 * response, while sign-out success is empty.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 成为专家 Contract
 */

public interface ApplyForExpertContract {
    interface View extends IView {
        Activity getViewContext();
        void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);
        void refreshGetApplyForStatusFail(String msg);
        void refreshSignOutSuccess();
        void refreshSignOutFail(String msg);
    }

    interface Model extends IModel {
        void getApplyForStatus();
        void signOut();
    }

    interface Listener {
        void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response);
        void getApplyForStatusFail(String msg);
        void signOutSuccess();
        void signOutFail(String msg);
    }
}
