/*
 * Declares the three roles of the member cart detail feature. The Model starts four server
 * requests by id, the Listener receives their parsed results, and the View shows them. The
 * presenter implements Listener and forwards each result to the matching View method. A failure
 * from any of the four requests arrives through getChoicesFail and then refreshGetChoicesFail.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 功能描述：课程套餐详情契约类
 */
public interface CourseDetailCardContract {
    interface View extends IView {

        /**
         * 刷新套餐详情
         */
        void refreshGetChoicesSuccess(CoursePackage.member_cart memberCart);
        /**
         * Also receives failures of buying and of both pay-info requests, because the model
         * reports them all through getChoicesFail.
         */
        void refreshGetChoicesFail(String msg);

        /**
         * The presenter gives this to the model as the Context for every request, so it must be
         * available when the presenter is built.
         */
        Activity getViewContext();

        /**
         * 购买课程
         */
        void refreshBuyMemberCartSuccess(CoursePackage.buy_member_cart_response beanList);

        void refreshWxBuyInfoSuccess(Pay.WX_pay_response response);

        void refreshAliBuyInfoSuccess(Pay.Ali_pay_response response);
    }

    interface Model extends IModel {
        /***
         * 课程套餐详情
         * @param memberCartId
         */
        void getChoices(long memberCartId);

        /**
         * 购买课程
         * @param memberCartId
         */
        void BuyMemberCart(long memberCartId);

        /**
         * 请求微信支付订单信息
         * @param orderId
         */
        void requestWxBuyInfo(long orderId);

        /**
         * 请求支付宝支付订单信息
         * @param orderId
         */
        void requestAliBuyInfo(long orderId);
    }

    interface Listener{
        /**
         * 课程套餐详情成功
         */
        void getChoicesSuccess(CoursePackage.member_cart memberCart);
        /**
         * 课程套餐详情失败
         */
        void getChoicesFail(String msg);

        /**
         * 购买成
         */
        void getBuyMemberCartSuccess(CoursePackage.buy_member_cart_response response);

        /**
         * 获取微信的签名成功
         */
        void getWxBuyInfoSuccess(Pay.WX_pay_response response);

        /**
         * 获取支付宝的签名成功
         */
        void getAliBuyInfoSuccess(Pay.Ali_pay_response response);
    }
}
