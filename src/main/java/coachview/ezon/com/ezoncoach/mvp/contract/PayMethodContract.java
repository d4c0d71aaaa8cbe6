package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Ali and WX requests both take orderId. A failure of either one reports through the same
 * getChoicesFail path.
 */
public interface PayMethodContract {
    interface View extends IView{
        Activity getViewContext();

        void refreshGetChoicesFail(String error);

        void refreshAliBuyInfoSuccess(Pay.Ali_pay_response response);

        void refreshWxBuyInfoSuccess(Pay.WX_pay_response response);
    }
    interface Model extends IModel{
        void requestAliBuyInfo(long orderId);

        void requestWxBuyInfo(long orderId);
    }
    interface Listener{
        void getChoicesFail(String error);

        void getAliBuyInfoSuccess(Pay.Ali_pay_response response);

        void getWxBuyInfoSuccess(Pay.WX_pay_response response);
    }
}
