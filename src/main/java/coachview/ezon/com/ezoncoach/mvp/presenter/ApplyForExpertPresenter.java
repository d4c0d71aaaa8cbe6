/*
 * Connects the expert-application screen to ApplyForExpertModel for two tasks: fetching the
 * current application status and signing out. Each public method delegates to the model without
 * change. The model replies through the Listener overrides, which pass the expert detail response
 * or an error string to the view's refresh methods.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Case      : 申请专家
 */
@ActivityScope
public class ApplyForExpertPresenter extends BasePresenter<ApplyForExpertModel, ApplyForExpertContract.View> implements ApplyForExpertContract.Listener {

    @Inject
    public ApplyForExpertPresenter(ApplyForExpertModel model, ApplyForExpertContract.View rootView)
    {
        super(model, rootView);
        // The order matters: super must assign mModel and mRootView before the model is given the
        // view context and this presenter as its listener. A null rootView would throw here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getApplyForStatus()
    {
        // The status arrives as a GetEzonZLDExpertDetailInfoResponse through
        // getApplyForStatusSuccess, or as an error string through getApplyForStatusFail.
        mModel.getApplyForStatus();
    }

    public void exitLogin()
    {
        // This maps to the model's signOut. Success carries no data, and failure carries only an
        // error string.
        mModel.signOut();
    }

    @Override
    public void getApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse data) {
        // The null check drops the reply if the view reference is gone by the time the model
        // answers.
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
