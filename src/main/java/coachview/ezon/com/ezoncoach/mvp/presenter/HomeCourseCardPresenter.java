/*
 * Holds the HomeCourseCardContract model and view from injection and defines nothing else.
 * Teardown and view handling are inherited from BasePresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of HomeCourseCardFragment; the page loads its lists through RequestDataPresenter.
 */
@ActivityScope
public class HomeCourseCardPresenter extends BasePresenter<HomeCourseCardContract.Model, HomeCourseCardContract.View> {

    @Inject
    public HomeCourseCardPresenter(HomeCourseCardContract.Model model, HomeCourseCardContract.View rootView) {
        super(model, rootView);
    }
}
