/*
 * Passes the exercise screen's requests from an ExercisebFragment to ExerciseModel and relays the
 * model's results back to the view. The constructor registers this presenter as the model's
 * listener, so the model's success and failure callbacks land here. Each callback is forwarded to
 * the matching refresh method on the view while the view is still set.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class ExercisePresenter extends BasePresenter<ExerciseModel, ExerciseContract.View> implements ExerciseContract.Listener {

    @Inject
    public ExercisePresenter(ExerciseModel model, ExerciseContract.View rootView) {
        super(model, rootView);
        // Done in the constructor so the listener is set before any request method below can run;
        // getViewContext supplies the Activity that the requests use.
        mModel.buildContext(mRootView.getViewContext(),this);
    }

    public void getRunnerMien(boolean isLogin ,boolean isMeRunner,long updateTime){
        mModel.runnerMine(isLogin,isMeRunner,updateTime);
    }

    public void maraPostLike(Race.RunnerThoughtModel data){
        mModel.maraPostLike(data);
    }

    public void videoInc(String eventId, long activeLogCollectNo, EnumerationFile.ZldArticleType sourceType){
        mModel.videoInc(eventId,activeLogCollectNo,sourceType);
    }

    @Override
    public void getRunnerMineSuccess(Race.GetRunnerMienListResponse response) {
        // Results that arrive after mRootView has been cleared are dropped instead of forwarded.
        if (mRootView != null){
            mRootView.refreshGetRunnerMineSuccess(response);
        }
    }

    @Override
    public void getRunnerMineMoreSuccess(Race.GetRunnerMienListResponse response) {
        if (mRootView != null){
            mRootView.refreshGetRunnerMineMoreSuccess(response);
        }
    }

    @Override
    public void getRunnerMineFail(String message) {
        if (mRootView != null){
            mRootView.refreshGetRunnerMineFail(message);
        }
    }

    @Override
    public void getMaraPostLikeSuccess(long thoughtId,long thumbUpId) {
        if (mRootView != null){
            mRootView.refreshMaraPostLikeSuccess(thoughtId,thumbUpId);
        }
    }

    @Override
    public void getMaraPostLikeFail(String message) {
        if (mRootView != null){
            mRootView.refreshMaraPostLikeFail(message);
        }
    }

    /**
     * Video play count results are not forwarded to the view, and View has no method for them.
     */
    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }
}
