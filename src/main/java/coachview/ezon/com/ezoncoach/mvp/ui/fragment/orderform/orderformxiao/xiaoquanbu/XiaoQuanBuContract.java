/*
 * Declares the three roles wired for this screen. The View receives results, the Model starts a
 * fetch, and the Listener is how the model hands back the parsed response or an error message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface XiaoQuanBuContract {
    interface View extends IView {
        /**
         * 刷新
         * @param response 回执
         */
        void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response response);
        void refreshGetChoicesFail(String errMsg);
        Activity getViewContext();
    }

    interface Model extends IModel {
        void getChoices( long type, long statusId, long updateTime);

    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.get_order_to_status_response response);
        void getChoicesFail(String errMsg);
    }
}
