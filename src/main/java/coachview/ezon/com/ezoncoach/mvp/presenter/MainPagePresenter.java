/*
 * Relays a runner post feed between the view and the model. The view asks for the first page,
 * further pages or a like on one post, and the presenter forwards each request to the model. At
 * construction the model receives the view's context and this presenter as its listener, so its
 * answers come back through the Listener methods. Each of those passes the result or error text to
 * the matching view refresh method, and only while the view is still attached.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainPagePresenter extends BasePresenter<MainPageModel, MainPageContract.View> implements MainPageContract.Listener {

    @Inject
    public MainPagePresenter(MainPageModel model, MainPageContract.View rootView) {
        super(model, rootView);
        // This must come after super, which sets mModel and mRootView; registering this presenter
        // as listener is what routes the model's results back here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getRunnerMien(boolean isJustMe) {
        // isJustMe reaches the model unchanged.
        mModel.runnerMine(isJustMe);
    }

    public void loadMorePostList(boolean isJustMe){
        mModel.runnerMineMore(isJustMe);
    }

    /**
     * The full post object goes to the model, but success comes back as a post id and a thumb-up
     * id rather than the post itself.
     */
    public void maraPostLike(Race.RunnerThoughtModel post){
        mModel.maraPostLike(post);
    }

    @Override
    public void getRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerMine, boolean isEnd) {
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineSuccess(runnerMine, isEnd);
        }
    }

    @Override
    public void getRunnerMineFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineFail(desc);
        }
    }

    @Override
    public void getMaraPostLikeSuccess(long postId, long userThumbUpId) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeSuccess(postId, userThumbUpId);
        }
    }

    @Override
    public void getMaraPostLikeFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeFail(desc);
        }
    }

    @Override
    public void getRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> runnerMine, boolean isEnd) {
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineMoreSuccess(runnerMine, isEnd);
        }
    }

    @Override
    public void getRunnerMineMoreFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshGetRunnerMineMoreFail(desc);
        }
    }
}
