/*
 * Declares a View and a Listener but no Model, so nothing here starts a request. Success hands
 * over a single course, while the View exposes only a failure refresh.
 */
package coachview.ezon.com.ezoncoach.mvp.contract;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.mvp.IView;

public interface OderPresenterContract {
    interface View extends IView{
        Activity getViewContext();

        void refreshGetChoicesFail(String error);
    }
    interface Listener{
        void getChoicesSuccess(CoursePackage.course course);
        void getChoicesFail(String error);
    }
}
