/*
 * Defines the contract for loading orders by status: the view shows the result, the model fetches
 * it, and the listener carries results from model to presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface XiaoDaiZhiFuContract {

    /**
     * Implemented by the presenter; the model calls exactly one of these methods for each finished
     * response.
     */
    interface Listener {
        void getChoicesSuccess(CoursePackage.get_order_to_status_response response);

        void getChoicesFail(String msg);
    }

    interface View extends IView {

        void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response response);

        void refreshGetChoicesFail(String msg);

        /**
         * The model uses this activity as the context for its requests.
         */
        Activity getViewContext();
    }

    interface Model extends IModel {

        void getChoices(long type, long statusId, long updateTime);
    }
}
