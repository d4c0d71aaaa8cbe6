/*
 * Mediates between WorksModel and the works view for three requests: loading runner posts,
 * counting a video play and liking a post. Each public request goes straight to the model. The
 * model reports back through the WorksContract.Listener methods, which this presenter forwards to
 * the matching refresh method on the view. The constructor registers the presenter and the view's
 * context with the model. Every forward is skipped while mRootView is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.WorksModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class WorksPresenter extends BasePresenter<WorksModel, WorksContract.View> implements WorksContract.Listener {
    @Inject
    public WorksPresenter(WorksModel model, WorksContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * isJustMe and userId are passed through unchanged. Paging is decided by the model.
     */
    public void getRunnerMien(boolean isJustMe, long userId) {
        mModel.runnerMine(isJustMe, userId);
    }

    /**
     * Name, source id and article type pass through unchanged. The outcome returns as
     * videoIncSuccess or videoIncFail, and neither carries data.
     */
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        mModel.videoInc(videoName, videoSourceId, articleType);
    }

    /**
     * The whole post model goes to the model. Success reports back the post id and the thumb-up
     * id, which reach the view in that order.
     */
    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        mModel.maraPostLike(runnerThoughtModel);
    }

    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> content) {
        if (mRootView != null)
            mRootView.refreshGetRunnerMineSuccess(content);
    }

    @Override
    public void getRunnerMineFail(String message) {
        if (mRootView != null)
            mRootView.refreshGetRunnerMineFail(message);
    }

    @Override
    public void videoIncSuccess() {
        if (mRootView != null)
            mRootView.refreshVideoIncSuccess();

    }

    @Override
    public void videoIncFail() {
        if (mRootView != null)
            mRootView.refreshVideoIncFail();
    }

    @Override
    public void getMaraPostLikeSuccess(long maraPostId, long userThumbUpId) {
        if (mRootView != null)
            mRootView.refreshMaraPostLikeSuccess(maraPostId, userThumbUpId);
    }

    @Override
    public void getMaraPostLikeFail(String message) {
        if (mRootView != null)
            mRootView.refreshMaraPostLikeFail(message);
    }
}
