/*
 * Connects the member cart detail view to CourseDetailCardModel. Public request methods pass ids
 * straight to the model. The model reports back through the Listener methods this class
 * implements, and each of those forwards the result to the matching refresh method on the view.
 * Each forward is skipped while mRootView is null, so results arriving then are dropped.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 功能描述：课程套餐详情Presenter类
 */
@ActivityScope
public class CourseDetailCardPresenter extends BasePresenter<CourseDetailCardModel, CourseDetailCardContract.View>
        implements CourseDetailCardContract.Listener , PayMethodContract{


    /**
     * Registers this presenter as the model's only listener and gives the model the view's
     * Context. This has to happen here, because the model's requests read both.
     */
    @Inject
    public CourseDetailCardPresenter(CourseDetailCardModel model, CourseDetailCardContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long memberCartId){
        mModel.getChoices(memberCartId);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.member_cart memberCart) {
        if (mRootView != null){
            mRootView.refreshGetChoicesSuccess(memberCart);
        }
    }

    @Override
    public void getBuyMemberCartSuccess(CoursePackage.buy_member_cart_response response) {
        if (mRootView != null){
            mRootView.refreshBuyMemberCartSuccess(response);
        }
    }

    /**
     * Called for failures of all four model requests, not just getChoices.
     */
    @Override
    public void getChoicesFail(String msg) {
        if (mRootView != null){
            mRootView.refreshGetChoicesFail(msg);
        }
    }

    /**
     * Takes a member cart id; the parsed response arrives through getBuyMemberCartSuccess.
     */
    public void BuyMemberCart(long cartId){
        mModel.BuyMemberCart(cartId);
    }

    @Override
    public void getWxBuyInfoSuccess(Pay.WX_pay_response response) {
        if (mRootView != null){
            mRootView.refreshWxBuyInfoSuccess(response);
        }
    }

    @Override
    public void getAliBuyInfoSuccess(Pay.Ali_pay_response response) {
        if (mRootView != null){
            mRootView.refreshAliBuyInfoSuccess(response);
        }
    }

    /**
     * The argument is passed on to the model as the order id.
     */
    public void requestWxBuyInfo(long orderId) {
        mModel.requestWxBuyInfo(orderId);
    }

    public void requestAliBuyInfo(long orderId) {
        mModel.requestAliBuyInfo(orderId);
    }
}
