package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Forwards search, like and follow calls to SearchAllModel and passes the model's results back to
 * the view, acting as the model's listener.
 */
@ActivityScope
public class SearchAllPresenter extends BasePresenter<SearchAllModel, SearchAllContract.View> implements SearchAllContract.Listener {

    @Inject
    public SearchAllPresenter(SearchAllModel model, SearchAllContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the model's listener inside the constructor. mRootView must
        // already be non-null here, because its context is read immediately.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void searchAll(String keyword, int page, long oid) {
        mModel.searchAll(keyword, page, oid);
    }

    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo maraPost) {
        mModel.likeMaraPost(maraPost);
    }

    public void setFollowOrFansState(int from, long uid, int pid, boolean isFollow) {
        mModel.setFollowOrFansState(from, uid, pid, isFollow);
    }

    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        mModel.maraPostLike(runnerThoughtModel);
    }

    @Override
    public void searchAllSuccess(EzonZld.GloabalSearchResponse response) {
        // Every callback checks mRootView, because results can arrive after the view has been
        // cleared on destroy; they are then dropped.
        if (mRootView != null) {
            mRootView.refreshSearchAllSuccess(response);
        }
    }

    @Override
    public void searchAllMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView != null) {
            mRootView.refreshSearchAllMoreSuccess(response);
        }
    }

    @Override
    public void searchAllFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshSearchAllFail(msg);
        }
    }

    @Override
    public void getMaraPostLikeSuccess(long maraBacklistId, long thumbCounts) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeSuccess(maraBacklistId, thumbCounts);
        }
    }

    @Override
    public void getMaraPostLikeFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeFail(msg);
        }
    }

    @Override
    public void getFollowOrFansStateSuccess(int from, boolean isFollow, int pid) {
        if (mRootView != null) {
            mRootView.refreshGetFollowOrFansStateSuccess(from, isFollow, pid);
        }
    }

    @Override
    public void getFollowOrFansStateFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshGetFollowOrFansStateFail(msg);
        }
    }

    @Override
    public void likeMaraPostSuccess(long maraBacklistId, Race.UpdateThumbResponse response) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostSuccess(maraBacklistId, response);
        }
    }

    @Override
    public void likeMaraPostFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostFail(msg);
        }
    }
}
