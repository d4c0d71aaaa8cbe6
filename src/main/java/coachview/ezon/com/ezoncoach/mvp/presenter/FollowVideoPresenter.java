/*
 * Presenter for a video feed of runner posts, filtered by isJustMe and isFollow and paged by
 * updateTime, through FollowVideoModel. It also fetches modules, likes a post and counts a video
 * view. Feed results arrive as a whole Race.GetRunnerMienListResponse rather than a list. First
 * pages and later pages have separate success callbacks but share one failure callback. Non-empty
 * callbacks reach the view only when it is non-null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class FollowVideoPresenter extends BasePresenter<FollowVideoModel, FollowVideoContract.View>
        implements FollowVideoContract.Listener {

    @Inject
    public FollowVideoPresenter(FollowVideoModel model, FollowVideoContract.View rootView) {
        super(model, rootView);

        // Hands the model the view's context and this presenter as its Listener, so a null view
        // fails here, before any request is made.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void getModulesSuccess(EzonZld.GetModulesResponse getModulesResponse) {
        if (mRootView != null)
            mRootView.refreshGetModulesSuccess(getModulesResponse);
    }

    @Override
    public void getModulesFail(String err) {
        if (mRootView != null)
            mRootView.refreshGetModulesFail(err);
    }

    public void getModules() {
        mModel.getModules();
    }

    @Override
    public void getMaraPostLikeSuccess(long id, long userThumbUpId) {
        if (mRootView != null) {
            // The post id and the user thumb-up id are forwarded as two longs.
            mRootView.refreshMaraPostLikeSuccess(id, userThumbUpId);
        }
    }

    @Override
    public void getMaraPostLikeFail(String err) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeFail(err);
        }
    }

    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        // Takes the whole post object; the result comes back as the id pair above.
        mModel.maraPostLike(runnerThoughtModel);
    }

    @Override
    public void videoIncSuccess() {

    }

    @Override
    public void videoIncFail() {

    }

    @Override
    public void getRunnerMineSuccess(Race.GetRunnerMienListResponse getRunnerMienListResponses) {
        if (mRootView != null) {
            // The full response object is passed on, leaving list extraction and paging data to
            // the view.
            mRootView.refreshGetRunnerMineSuccess(getRunnerMienListResponses);
        }
    }

    @Override
    public void getRunnerMineMoreSuccess(Race.GetRunnerMienListResponse getRunnerMienListResponses) {
        if (mRootView != null) {
            // Later pages go to their own refresh method, while failures from either kind of load
            // use getRunnerMineFail below.
            mRootView.refreshGetRunnerMineMoreSuccess(getRunnerMienListResponses);
        }
    }

    @Override
    public void getRunnerMineFail(String err) {
        if (mRootView != null) {
            // One failure path covers both first loads and later pages, so the error alone does
            // not say which kind of request failed.
            mRootView.refreshGetRunnerMineFail(err);
        }
    }

    /**
     * There is no separate load-more request method; isJustMe, isFollow and updateTime go to the model
     * unchanged.
     */
    public void getRunnerMien(boolean isJustMe, boolean isFollow, long updateTime) {
        // Called getRunnerMien here but calls the model's runnerMine.
        mModel.runnerMine(isJustMe, isFollow, updateTime);
    }

    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        // Name, source id and article type are forwarded unchanged, as in FinePresenter.
        mModel.videoInc(videoName, videoSourceId, type);
    }
}
