/*
 * Presenter that starts course package fetches and forwards their outcome to the view. Its
 * constructor registers it as the model's listener, so the model's results arrive in
 * getChoicesSuccess or getChoicesFail.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CoursePackagePresenter extends BasePresenter<CoursePackageModel, CoursePackageContract.View> implements CoursePackageContract.Listener {
    @Inject
    public CoursePackagePresenter(CoursePackageModel model, CoursePackageContract.View view) {
        super(model, view);
        // Runs once at construction, so the view must already return its context here; the model
        // keeps that context for every later request.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    public void getChoices(long course_id){
        mModel.getChoices(course_id);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.get_course_package_modules_response info) {
        // Both callbacks drop the result when mRootView is null.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(info);
        }
    }

    @Override
    public void getChoicesFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(msg);
        }
    }
}
