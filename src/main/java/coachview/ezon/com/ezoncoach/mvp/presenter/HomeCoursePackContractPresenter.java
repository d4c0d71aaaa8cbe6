/*
 * Keeps only the HomeCoursePackContractContract model and view passed in by injection. It declares
 * no methods of its own, so all behaviour is what BasePresenter provides.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of HomeCoursePackContractFragment; the page loads its lists through RequestDataPresenter.
 */
@ActivityScope
public class HomeCoursePackContractPresenter extends BasePresenter<HomeCoursePackContractContract.Model, HomeCoursePackContractContract.View> {

    @Inject
    public HomeCoursePackContractPresenter(HomeCoursePackContractContract.Model model, HomeCoursePackContractContract.View rootView) {
        super(model, rootView);
    }
}
