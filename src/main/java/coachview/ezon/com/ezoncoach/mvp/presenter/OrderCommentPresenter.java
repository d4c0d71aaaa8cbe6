/*
 * Serves an order comment message list. It forwards first-page loads, next-page loads and likes on
 * a single message to the model, which got the view's context and this presenter as listener when
 * constructed. Results flow back through the Listener callbacks. List and like outcomes reach the
 * view only while it is still attached, and the two videoInc callbacks do nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class OrderCommentPresenter extends BasePresenter<OrderCommentModel, OrderCommentContract.View> implements OrderCommentContract.Listener{
    @Inject
    public OrderCommentPresenter(OrderCommentModel model, OrderCommentContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getOrderCommentMsg(boolean isExpert, boolean isZjdp, long userId){
        // The three values are forwarded as given; unlike the next-page call, no updateTime is
        // sent here.
        mModel.getOrderCommentMsg(isExpert, isZjdp, userId);
    }
    /**
     * All four arguments, including userId, reach the model unchanged.
     */
    public void getOrderCommentMsgMore(boolean isExpert, boolean isZjdp, long updateTime, long userId){
        mModel.getOrderCommentMsgMore(isExpert, isZjdp, updateTime, userId);
    }
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo mOrderCommentMsgInfo){
        // The whole message info object goes to the model, not just an id; the outcome returns
        // through likeMaraPostSuccess or likeMaraPostFail.
        mModel.likeMaraPost(mOrderCommentMsgInfo);
    }


    @Override
    public void getOrderCommentMsgSuccess(EzonZld.GetOrderMsgListResponse orderCommentMsgItemInfo) {
        // The early return drops the response when the view has already been released.
        if (mRootView == null) return;
        mRootView.refreshGetOrderCommentMsgSuccess(orderCommentMsgItemInfo);
    }

    @Override
    public void getOrderCommentMsgFail(String desc) {
        if (mRootView == null) return;
        mRootView.refreshGetOrderCommentMsgFail(desc);
    }

    @Override
    public void getOrderCommentMsgMoreSuccess(EzonZld.GetOrderMsgListResponse orderCommentMsgItemInfo) {
        if (mRootView == null) return;
        mRootView.refreshGetOrderCommentMsgMoreSuccess(orderCommentMsgItemInfo);
    }

    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }

    /**
     * The parameter response is the thumb response, and orderId is the id of the order that was
     * liked.
     */
    @Override
    public void likeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostSuccess(orderId, response);
        }
    }

    @Override
    public void likeMaraPostFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostFail(desc);
        }
    }
}
