/*
 * Groups the three interfaces for fetching address data by class id. The Model starts the fetch
 * and reports through a Listener, and the View shows the outcome.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface CourseClassDocumentContract {


    interface Model extends IModel {
        void getChoices(long classid);
    }

    interface Listener {
        void getChoicesSuccess(CoursePackage.get_address_response addressResponse);
        void getChoicesFail(String errorMsg);
    }

    interface View extends IView {
        void refreshGetChoicesSuccess(CoursePackage.get_address_response addressResponse);
        void refreshGetChoicesFail(String errorMsg);

        /**
         * Returns the Activity that the presenter hands to the model as its Context.
         */
        Activity getViewContext();
    }


}
