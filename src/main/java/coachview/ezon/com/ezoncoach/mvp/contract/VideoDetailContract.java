/*
 * Declares the roles for a course video screen. getVideoAddress answers through getChoicesSuccess
 * or getChoicesFail with a get_address_response. getCourseDetail answers with a course through
 * getCourseDetailSuccess. The View's refresh methods mirror these Listener callbacks by name.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface VideoDetailContract {
    interface View extends IView {
        void refreshGetChoicesSuccess(CoursePackage.get_address_response response);
        void refreshGetChoicesFail(String msg);
        void refreshCourseDetailSuccess(CoursePackage.course course);

        Activity getViewContext();
    }
    interface Model extends IModel {
        void getVideoAddress(long classId);
        void getCourseDetail(long courseId);
    }
    interface Listener {
        void getChoicesSuccess(CoursePackage.get_address_response response);
        void getChoicesFail(String msg);
        void getCourseDetailSuccess(CoursePackage.course course);
    }

}
