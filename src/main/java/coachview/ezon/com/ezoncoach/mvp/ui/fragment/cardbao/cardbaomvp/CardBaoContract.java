/*
 * Contract for the member card pack screen. The Model fetches data and reports through Listener,
 * which the presenter implements. The presenter then forwards each outcome to View.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 会员卡包功能的 Model, View 和监听的契约
 */
public interface CardBaoContract {
    interface View extends IView {
        void refreshGetChoicesSuccess(CoursePackage.my_member_cart_response response);

        void refreshGetChoicesFail(String message);

        /**
         * The presenter also calls this to get the Context it hands to the model.
         */
        Activity getViewContext();
    }

    interface Model extends IModel {
        void getChoices();
    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.my_member_cart_response response);

        void getChoicesFail(String message);
    }
}
