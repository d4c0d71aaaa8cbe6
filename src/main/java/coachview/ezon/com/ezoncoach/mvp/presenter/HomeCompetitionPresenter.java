/*
 * Only holds the HomeCompetitionContract model and view it is injected with and adds no methods.
 * All lifecycle handling comes from BasePresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of HomeCompetitionFragment; the page loads its lists through RequestDataPresenter.
 */
@ActivityScope
public class HomeCompetitionPresenter extends BasePresenter<HomeCompetitionContract.Model, HomeCompetitionContract.View> {

    @Inject
    public HomeCompetitionPresenter(HomeCompetitionContract.Model model, HomeCompetitionContract.View rootView) {
        super(model, rootView);
    }
}
