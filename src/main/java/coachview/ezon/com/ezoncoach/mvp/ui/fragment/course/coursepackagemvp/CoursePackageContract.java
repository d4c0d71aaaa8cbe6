/*
 * Groups the three roles of the course package screen. The model starts a fetch by course id. The
 * listener carries the model's outcome back. The view receives either the parsed response or an
 * error message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CoursePackageContract {

    interface View extends IView{
        Activity getViewContext();
        void refreshGetChoicesSuccess(CoursePackage.get_course_package_modules_response info);
        void refreshGetChoicesFail(String msg);
    }

    interface Model extends IModel{
        void getChoices(long course_id);
    }

    interface Listener{
        void getChoicesSuccess(CoursePackage.get_course_package_modules_response info);
        void getChoicesFail(String msg);
    }
}
