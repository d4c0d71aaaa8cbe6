/*
 * Drives the confirm-consultation screen. It fetches a coach's consult info and the user's cart
 * for that coach, places the consult order, then fetches WX or Ali payment data for an order id.
 * Requests go straight to the model, which reports through the Listener callbacks because the
 * constructor registers this presenter. Each callback hands the reply to the view while the view
 * is still set. The payment requests take an order id, so they follow a placed order, whose reply
 * reaches the view through getOrderIdSuccess.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.model.ConfirmConsultModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ConfirmConsultPresenter extends BasePresenter<ConfirmConsultModel, ConfirmConsultContract.View>
		implements ConfirmConsultContract.Listener {

	@Inject
	public ConfirmConsultPresenter(ConfirmConsultModel model, ConfirmConsultContract.View rootView) {
		super(model, rootView);

		mModel.buildContext(mRootView.getViewContext(), this);
	}


	@Override
	public void getChoicesSuccess(CoursePackage.get_consult_info_response consultInfo) {
		if (mRootView != null) {
			mRootView.refreshGetChoicesSuccess(consultInfo);
		}
	}

	@Override
	public void getOrderIdSuccess(CoursePackage.buy_consult_order_response orderIdInfo) {
		if (mRootView != null) {
			mRootView.refreshGetOrderIdSuccess(orderIdInfo);
		}
	}

	/**
	 * This is the only failure callback this class handles.
	 */
	@Override
	public void getChoicesFail(String errorInfo) {
		if (mRootView != null) {
			mRootView.refreshGetChoicesFail(errorInfo);
		}
	}

	/**
	 * The consult info reply arrives at getChoicesSuccess.
	 */
	public void getConsultInfo(long coachId) {
		mModel.getConsultInfo(coachId);
	}

	public void requestConsultOrder(long coachId, Race.PictureInfoModel coverPictureUrl, String consultUrl, String consultContent,
									long memberCartId, String orderTime, String orderNumber) {
		// Passes the whole order form, including the order time and number, to the model unchanged.
		mModel.requestConsultOrder(coachId, coverPictureUrl, consultUrl, consultContent, memberCartId, orderTime, orderNumber);
	}

	@Override
	public void getWxBuyInfoSuccess(Pay.WX_pay_response data) {
		if (mRootView != null) {
			mRootView.refreshWxBuyInfoSuccess(data);
		}
	}

	@Override
	public void getAliBuyInfoSuccess(Pay.Ali_pay_response data) {
		if (mRootView != null) {
			mRootView.refreshAliBuyInfoSuccess(data);
		}
	}

	@Override
	public void getMyCartByCoachSuccess(CoursePackage.get_my_cart_by_coach_response data) {
		if (mRootView != null) {
			mRootView.refreshMyCartByCoachSuccess(data);
		}
	}

	public void requestWxBuyInfo(long orderId) {
		mModel.requestWxBuyInfo(orderId);
	}

	/**
	 * 获取支付宝付款信息
	 */
	public void requestAliBuyInfo(long orderId) {
		mModel.requestAliBuyInfo(orderId);
	}

	/**
	 * Fetches the user's cart for the given coach; the reply arrives at getMyCartByCoachSuccess.
	 */
	public void GetMyCartByCoach(long coachId) {
		mModel.GetMyCartByCoach(coachId);
	}
}
