/*
 * Presenter for the course detail screen. The view calls getChoices or getBuyCourseOrder, the
 * model performs the request, and the model's listener callbacks arrive here to be passed on to
 * the view. The constructor registers the view's activity as the model's context and this
 * presenter as its listener, so the model's requests work only once the presenter exists.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class CourseDetailClassPresenter extends BasePresenter<CourseDetailClassModel, CourseDetailClassContract.View>
        implements CourseDetailClassContract.Listener {
    @Inject
    public CourseDetailClassPresenter(CourseDetailClassModel model, CourseDetailClassContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long courseId) {
        mModel.getChoices(courseId);
    }

    public void getBuyCourseOrder(long courseId) {
        mModel.getBuyCourseOrder(courseId);
    }

    @Override
    public void getChoicesSuccess(CoursePackage.course result) {
        // A null view is skipped, so a reply that arrives with no view attached is dropped instead
        // of throwing.
        if (mRootView != null) {
            mRootView.refreshGetChoicesSuccess(result);
        }
    }

    @Override
    public void getBuyCourseOrderSuccess(CoursePackage.buy_course_response result) {
        if (mRootView != null) {
            mRootView.refreshBuyCourseOrderSuccess(result);
        }
    }

    @Override
    public void getChoicesFail(String message) {
        if (mRootView != null) {
            mRootView.refreshGetChoicesFail(message);
        }
    }
}
