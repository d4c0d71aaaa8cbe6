/*
 * Defines the three roles of this screen: the View shows results and supplies an Activity, the
 * Model fetches a page from an updateTime cursor, and the Listener receives the model's success or
 * failure.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import android.app.Activity;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ExercisecContract {
    interface View extends IView {
        Activity getViewContext();

        void refreshGetChoicesSuccess(EzonZld.GetExerciseGoodListResponse response);
        void refreshGetChoicesFail(String errDes);
    }

    interface Model extends IModel {
        void getChoices(long updateTime);
    }

    interface Listener{
        void getChoicesSuccess(EzonZld.GetExerciseGoodListResponse response);
        void getChoicesFail(String errDes);
    }
}
