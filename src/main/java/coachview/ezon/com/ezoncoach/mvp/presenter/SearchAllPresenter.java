/*
 * Links the global search screen to SearchAllModel in both directions. Its public methods pass
 * search, like and follow requests straight to the model. As the model's Listener it receives each
 * result and forwards it to the matching refresh method on the view. The constructor hands the
 * model the view's context and this presenter as listener, so results can only arrive after
 * construction. Every listener callback drops the result if the view has already been detached.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchAllPresenter extends BasePresenter<SearchAllModel, SearchAllContract.View> implements SearchAllContract.Listener {

    @Inject
    public SearchAllPresenter(SearchAllModel model, SearchAllContract.View rootView) {
        super(model, rootView);
        // mRootView is read right after super, so the view passed to the constructor must not be
        // null. The base class stores it before this line runs.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * Returns nothing. The outcome arrives later through searchAllSuccess, searchAllMoreSuccess or
     * searchAllFail.
     */
    public void searchAll(String keyword, int searchType, long updateTime) {
        mModel.searchAll(keyword, searchType, updateTime);
    }

    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo maraPost) {
        mModel.likeMaraPost(maraPost);
    }

    /**
     * position is passed to the model and comes back unchanged in getFollowOrFansStateSuccess, so
     * the view can tell which item the result belongs to.
     */
    public void setFollowOrFansState(int position, long uid, int isBothfollow, boolean isFollow) {
        mModel.setFollowOrFansState(position, uid, isBothfollow, isFollow);
    }

    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        mModel.maraPostLike(runnerThoughtModel);
    }

    @Override
    public void searchAllSuccess(EzonZld.GloabalSearchResponse response) {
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
    public void getMaraPostLikeSuccess(long thoughtId, long userThumbUpId) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeSuccess(thoughtId, userThumbUpId);
        }
    }

    @Override
    public void getMaraPostLikeFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshMaraPostLikeFail(msg);
        }
    }

    @Override
    public void getFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow) {
        if (mRootView != null) {
            mRootView.refreshGetFollowOrFansStateSuccess(position, isFollow, isBothfollow);
        }
    }

    @Override
    public void getFollowOrFansStateFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshGetFollowOrFansStateFail(msg);
        }
    }

    @Override
    public void likeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostSuccess(orderId, response);
        }
    }

    @Override
    public void likeMaraPostFail(String msg) {
        if (mRootView != null) {
            mRootView.refreshLikeMaraPostFail(msg);
        }
    }
}
