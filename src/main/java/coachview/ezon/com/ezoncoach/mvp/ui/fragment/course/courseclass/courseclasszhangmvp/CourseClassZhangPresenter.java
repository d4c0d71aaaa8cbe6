/*
 * Forwards course fetches from the view to the model and passes the results back to the view. Its
 * constructor makes this presenter the model's listener and gives the model the view's Activity.
 * getViewContext must therefore already work when the presenter is created.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CourseClassZhangPresenter extends BasePresenter<CourseClassZhangModel, CourseClassZhangContract.View> implements CourseClassZhangContract.Listener {


    @Inject
    public CourseClassZhangPresenter(CourseClassZhangModel model, CourseClassZhangContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long courseId) {
        mModel.getChoices(courseId);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.course course) {
        // Nothing is shown when the view reference is null.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(course);
        }
    }

    @Override
    public void getChoicesFail(String errorMsg) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(errorMsg);
        }
    }



}
