/*
 * Drives the expert-application status check and sign-out for the agency screen through
 * ApplyForExpertModel. It uses the same model and view contract as ApplyForExpertPresenter.
 * Requests go straight to the model, and the model answers through the Listener methods below.
 * Each of those calls the matching refresh method on the view.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class AgencySetInPresenter extends BasePresenter<ApplyForExpertModel, ApplyForExpertContract.View> implements ApplyForExpertContract.Listener {
    @Inject
    public AgencySetInPresenter(ApplyForExpertModel model, ApplyForExpertContract.View rootView)
    {
        super(model, rootView);
        // This must follow super, which assigns mModel and mRootView. Registering this as the
        // listener is what routes the model's replies back here. A null rootView fails on this
        // line.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getApplyForStatus()
    {
        mModel.getApplyForStatus();
    }

    /**
     * Although named exitLogin, this delegates to the model's signOut, and the outcome returns
     * through signOutSuccess or signOutFail.
     */
    public void exitLogin()
    {
        mModel.signOut();
    }

    @Override
    public void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse data) {
        // This and each later callback skip the view update when mRootView is null, so replies
        // that arrive with no view held are ignored.
        if (mRootView != null)
        {
            mRootView.refreshGetApplyForStatusSuccess(data);
        }
    }

    @Override
    public void getApplyForStatusFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshGetApplyForStatusFail(error);
        }
    }

    @Override
    public void signOutSuccess() {
        if (mRootView != null)
        {
            mRootView.refreshSignOutSuccess();
        }
    }

    @Override
    public void signOutFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshSignOutFail(error);
        }
    }
}
