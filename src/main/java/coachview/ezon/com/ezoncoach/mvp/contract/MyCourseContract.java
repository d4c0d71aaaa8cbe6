/*
 * Declares a single request, getMyCourse, which takes no parameters. Its result reaches the View
 * either as a get_my_course_response or as an error string.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface MyCourseContract {
    interface View extends IView{
        Activity getViewContext();

        void refreshGetMyCourseSuccess(CoursePackage.get_my_course_response response);

        void refreshGetMyCourseFail(String error);
    }

    interface Model extends IModel{
        void getMyCourse();
    }

    interface Listener{
        void getMyCourseSuccess(CoursePackage.get_my_course_response response);
        /**
         * The failure callback is named getChoicesFail here too, as in OderPresenterContract.
         */
        void getChoicesFail(String error);
    }
}
