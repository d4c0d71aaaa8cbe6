/*
 * Contract that ties the course detail screen together: the presenter calls the Model methods with
 * a course id, the model reports each outcome through Listener, and the presenter passes it on to
 * View. Listener has a single failure callback, and both Model requests use it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseDetailClassContract {

    interface View extends IView {
        Activity getViewContext();

        void refreshGetChoicesSuccess(CoursePackage.course data);

        void refreshGetChoicesFail(String message);

        void refreshBuyCourseOrderSuccess(CoursePackage.buy_course_response data);
    }

    interface Model extends IModel {
        void getChoices(long courseId);

        void getBuyCourseOrder(long courseId);
    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.course data);

        void getChoicesFail(String message);

        void getBuyCourseOrderSuccess(CoursePackage.buy_course_response data);
    }
}
