/*
 * Presenter for the member card pack screen. It forwards getChoices to the model and, as the
 * model's Listener, passes success or failure on to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CardBaoPresenter extends BasePresenter<CardBaoModel, CardBaoContract.View>
        implements CardBaoContract.Listener {

    @Inject
    public CardBaoPresenter(CardBaoModel model, CardBaoContract.View rootView) {
        super(model, rootView);
        // Runs during construction, so the view must already return its Activity at that point.
        // This is what gives the model's requests a Context.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices() {
        mModel.getChoices();
    }

    @Override
    public void getChoicesSuccess(CoursePackage.my_member_cart_response response) {
        // Results that arrive after the view reference is null are dropped.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(response);
        }
    }

    @Override
    public void getChoicesFail(String message) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(message);
        }
    }
}
