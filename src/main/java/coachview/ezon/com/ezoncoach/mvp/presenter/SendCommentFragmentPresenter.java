/*
 * Sends an order evaluation from a comment fragment to its model and shows the outcome on the
 * fragment's view. The presenter registers itself with the model in its constructor. It receives
 * results through ExpertEvaluateContract.Listener, whose success and failure callbacks reach the
 * view only while mRootView is non-null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.mvp.model.SendCommentFragmentModel;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@FragmentScope
public class SendCommentFragmentPresenter extends BasePresenter<SendCommentFragmentModel, SendCommentFragmentContract.View> implements ExpertEvaluateContract.Listener {

    @Inject
    public SendCommentFragmentPresenter(SendCommentFragmentModel model, SendCommentFragmentContract.View rootView) {
        super(model, rootView);
        // Passes this presenter as the listener that the model reports evaluate results to; the
        // view must be non-null here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * The three ratings and the content are forwarded unchanged. No range check happens here.
     */
    public void evaluate(long ezonZldOrderId, int star, int speed, int quality, String content) {
        mModel.evaluate(ezonZldOrderId,star,speed,quality,content);
    }

    @Override
    public void evaluateSuccess() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshEvaluateSuccess();
    }

    @Override
    public void evaluateFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshEvaluateFail(message);
    }
}
