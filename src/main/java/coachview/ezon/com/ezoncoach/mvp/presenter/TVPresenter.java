/*
 * Links the TV screen's view to TVModel for two requests: loading runner thoughts and reporting a
 * video view count. The constructor registers this presenter as the model's listener. Model
 * results come back through four callbacks, one success and one failure for each request. Each
 * callback forwards to the matching refresh method only while the view exists.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;
import coachview.ezon.com.ezoncoach.mvp.model.TVModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TVPresenter extends BasePresenter<TVModel, TVContract.View> implements TVContract.Listener {
    @Inject
    public TVPresenter(TVModel model, TVContract.View rootView) {
        super(model, rootView);
        // This registration must happen in the constructor, because the request methods below
        // assume the model already knows this listener.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * isJustMe and userId pass to runnerMine unchanged. The result returns through
     * getRunnerMineSuccess or getRunnerMineFail.
     */
    public void getRunnerMien(boolean isJustMe, long userId) {
        mModel.runnerMine(isJustMe, userId);
    }

    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> data) {
        // If the view has been released, the runner list is dropped and not delivered.
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineSuccess(data);
        }

    }

    @Override
    public void getRunnerMineFail(String message) {
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineFail(message);
        }
    }

    /**
     * All three arguments go to the model as given. Success and failure then arrive through
     * videoIncSuccess and videoIncFail, which carry no data, so the view learns only the outcome.
     */
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        mModel.videoInc(videoName, videoSourceId,type);
    }

    @Override
    public void videoIncSuccess() {
        if (mRootView != null) {
            mRootView.refreshVideoIncSuccess();
        }
    }

    @Override
    public void videoIncFail() {
        if (mRootView != null) {
            mRootView.refreshVideoIncFail();
        }
    }
}
