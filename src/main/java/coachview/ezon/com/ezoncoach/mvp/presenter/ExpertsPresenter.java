/*
 * Loads the expert list through ExpertsModel and passes the response or the error text to the
 * view. The constructor registers the presenter with the model, so the view must already be
 * non-null when it is built.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ExpertsPresenter extends BasePresenter<ExpertsModel, ExpertsContract.View> implements ExpertsContract.Listener {

    @Inject
    public ExpertsPresenter(ExpertsModel model, ExpertsContract.View rootView) {
        super(model, rootView);

        // Gives the model the view's context and this presenter as the ExpertsContract.Listener
        // whose two callbacks follow.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void getExpertListSuccess(EzonZld.GetEzonZLDExpertListResponse getEzonZLDExpertListResponse) {
        // The whole list response goes to the view; a null view field drops it.
        if (mRootView != null)
            mRootView.refreshGetExpertListSuccess(getEzonZLDExpertListResponse);
    }

    @Override
    public void getExpertListFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetExpertListFail(err);
    }

    public void getExpertList() {
        // No paging arguments: each call asks for the list from the start.
        mModel.getExpertList();
    }

}
