/*
 * Relays a rating for an order from the screen to ExpertEvaluateModel, and turns the model's
 * success or failure callback into a refresh call on the view. The constructor reads the view's
 * context at once, so the view must be non-null when the presenter is built.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ExpertEvaluatePresenter extends BasePresenter<ExpertEvaluateModel, ExpertEvaluateContract.View>
        implements ExpertEvaluateContract.Listener {

    @Inject
    public ExpertEvaluatePresenter(ExpertEvaluateModel model, ExpertEvaluateContract.View rootView) {
        super(model, rootView);

        // Gives the model the view's context and this presenter as its
        // ExpertEvaluateContract.Listener, the type whose evaluateSuccess and evaluateFail are
        // implemented below.
        mModel.buildContext(mRootView.getViewContext(), this);

    }

    public void evaluate(long orderId, int star, int speed, int quality, String content) {

        // All five values pass through with no range or empty-text check here.
        mModel.evaluate(orderId, star, speed, quality, content);
    }

    @Override
    public void evaluateSuccess() {
        // When the view field is null the result is dropped; evaluateFail does the same with its
        // message.
        if (mRootView != null)
            mRootView.refreshEvaluateSuccess();
    }

    @Override
    public void evaluateFail(String msg) {
        if (mRootView != null)
            mRootView.refreshEvaluateFail(msg);
    }

}
