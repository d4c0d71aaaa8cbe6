/*
 * Connects a WonderfulePresenter's model to its view. The presenter forwards choice-list requests
 * to the model and relays the model's success or failure callback to the view unchanged.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.mvp.model.WonderfuleModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class WonderfulePresenter extends BasePresenter<WonderfuleModel, WonderfuleContract.View> implements WonderfuleContract.Listener {
    @Inject
    public WonderfulePresenter(WonderfuleModel model, WonderfuleContract.View rootView) {
        super(model, rootView);
        // Must follow super(), which fills mModel and mRootView. Registering this object as the
        // model's listener is what routes getChoicesSuccess and getChoicesFail back here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long updateTime) {
        mModel.getChoices(updateTime);
    }

    @Override
    public void getChoicesSuccess(EzonZld.GetChoiceListResponse content) {
        // The null check drops a result when no view is attached, instead of failing.
        if (mRootView != null)
            mRootView.refreshGetChoicesSuccess(content);
    }

    @Override
    public void getChoicesFail(String message) {
        if (mRootView != null)
            mRootView.refreshGetChoicesFail(message);
    }
}
