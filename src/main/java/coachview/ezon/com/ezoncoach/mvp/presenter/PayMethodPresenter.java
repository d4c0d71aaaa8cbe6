/*
 * Relays payment requests for an order from the view to PayMethodModel, and relays the model's
 * replies back to the view. The constructor hands the model the view's context and this presenter
 * as its listener. The model then reports through getChoicesFail, getWxBuyInfoSuccess and
 * getAliBuyInfoSuccess, and each of these forwards to the view only while mRootView is not null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.mvp.model.PayMethodModel;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class PayMethodPresenter extends BasePresenter<PayMethodModel, PayMethodContract.View> implements PayMethodContract.Listener {
    @Inject
    public PayMethodPresenter(PayMethodModel model, PayMethodContract.View rootView) {
        super(model, rootView);
        // Relies on super having already stored mModel and mRootView, so this call must stay after
        // super.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void getChoicesFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetChoicesFail(msg);
        }
    }

    @Override
    public void getWxBuyInfoSuccess(Pay.WX_pay_response response) {
        if(mRootView != null) {
            mRootView.refreshWxBuyInfoSuccess(response);
        }
    }

    @Override
    public void getAliBuyInfoSuccess(Pay.Ali_pay_response response) {
        if(mRootView != null) {
            mRootView.refreshAliBuyInfoSuccess(response);
        }
    }

    public void requestWxBuyInfo(long orderId) {
        mModel.requestWxBuyInfo(orderId);
    }

    public void requestAliBuyInfo(long orderId) {
        mModel.requestAliBuyInfo(orderId);
    }

}
