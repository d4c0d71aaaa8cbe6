/*
 * Links the course-detail model to the view. The constructor registers this presenter as the
 * model's listener, getChoices forwards a request, and the listener methods pass the outcome to
 * the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CourseClassClassPresenter extends BasePresenter<CourseClassClassModel, CourseClassClassContract.View>
        implements CourseClassClassContract.Listener {

    @Inject
    public CourseClassClassPresenter(CourseClassClassModel model, CourseClassClassContract.View rootView) {
        super(model, rootView);
        // Calls the view for its context during construction, so the view must already be able to
        // return an activity at that point.
        mModel.buildContext(mRootView.getViewContext(), this);
    }



    public void getChoices(long courseId){
        mModel.getChoices(courseId);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.course response) {
        // Skips the update when there is no longer a view to receive it.
        if (mRootView != null){
            mRootView.refreshGetChoicesSuccess(response);
        }
    }

    @Override
    public void getChoicesFail(String message) {
        // Skips the update when there is no longer a view to receive it.
        if (mRootView != null){
            mRootView.refreshGetChoicesFail(message);
        }
    }
}
