package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The enterprise zone's presenter: its contract has no calls yet, so it only holds the model and the view.
 */
@ActivityScope
public class EnterpriseZonePresenter extends BasePresenter<EnterpriseZoneContract.Model, EnterpriseZoneContract.View> {

    @Inject
    public EnterpriseZonePresenter(EnterpriseZoneContract.Model model, EnterpriseZoneContract.View rootView) {
        super(model, rootView);
    }
}
