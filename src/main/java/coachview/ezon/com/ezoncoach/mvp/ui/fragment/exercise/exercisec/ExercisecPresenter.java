/*
 * Connects the fragment and the model: getChoices forwards the cursor, and as the model's listener
 * the presenter passes each result or error back to the view. Its constructor registers the view's
 * Activity with the model, so the view must return its Activity when the presenter is built.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ExercisecPresenter extends BasePresenter<ExercisecModel, ExercisecContract.View> implements ExercisecContract.Listener {

    @Inject
    public ExercisecPresenter(ExercisecModel model, ExercisecContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getChoices(long updateTime) {
        mModel.getChoices(updateTime);
    }

    @Override
    public void getChoicesSuccess(EzonZld.GetExerciseGoodListResponse response) {
        // Results are dropped once mRootView is null.
        if(mRootView!=null){
            mRootView.refreshGetChoicesSuccess(response);
        }
    }

    @Override
    public void getChoicesFail(String errDes) {
        if(mRootView!=null){
            mRootView.refreshGetChoicesFail(errDes);
        }
    }

}
