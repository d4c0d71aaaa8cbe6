/*
 * Groups the View, Model and Listener for confirming a consultation order. The screen loads a
 * coach's consult info, reads the member's cart for that coach, creates a consult order, and then
 * requests Ali or WX payment details for an order id. Because both payment requests need an order
 * id, they follow the order step, whose success callback is getOrderIdSuccess. Each listener
 * method passes its response straight to the view refresh of the same name.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * @Description 确认订单 Contract
 */

public interface ConfirmConsultContract {
    interface View extends IView {
        Activity getViewContext();
        void refreshGetChoicesSuccess(CoursePackage.get_consult_info_response response);
        void refreshGetChoicesFail(String msg);
        void refreshGetOrderIdSuccess(CoursePackage.buy_consult_order_response response);
        void refreshMyCartByCoachSuccess(CoursePackage.get_my_cart_by_coach_response response);
        void refreshAliBuyInfoSuccess(Pay.Ali_pay_response response);
        void refreshWxBuyInfoSuccess(Pay.WX_pay_response response);
    }

    interface Model extends IModel {
        void getConsultInfo(long coachId);
        /**
         * Carries the cover picture model, consult url and text, the chosen cart id, and the order
         * time and number.
         */
        void requestConsultOrder(long coachId, Race.PictureInfoModel coverPictureUrl, String consultUrl, String consultContent, long memberCartId, String orderTime, String orderNumber);
        void GetMyCartByCoach(long coachId);
        /**
         * orderId identifies an order created by requestConsultOrder.
         */
        void requestAliBuyInfo(long orderId);
        void requestWxBuyInfo(long orderId);
    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.get_consult_info_response response);
        void getChoicesFail(String msg);
        void getOrderIdSuccess(CoursePackage.buy_consult_order_response response);
        void getMyCartByCoachSuccess(CoursePackage.get_my_cart_by_coach_response response);
        void getAliBuyInfoSuccess(Pay.Ali_pay_response response);
        void getWxBuyInfoSuccess(Pay.WX_pay_response response);
    }
}
