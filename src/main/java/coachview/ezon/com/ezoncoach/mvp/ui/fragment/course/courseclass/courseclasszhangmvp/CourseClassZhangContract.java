/*
 * Groups the interfaces for fetching one course by id. The Model starts the fetch and reports a
 * CoursePackage.course or an error message through the Listener, and the View displays that
 * outcome.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseClassZhangContract {


    interface Model extends IModel {
        void getChoices(long courseId);
    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.course course);
        void getChoicesFail(String errorMsg);
    }

    interface View extends IView {
        void refreshGetChoicesSuccess(CoursePackage.course course);
        void refreshGetChoicesFail(String errorMsg);

        Activity getViewContext();
    }


}
