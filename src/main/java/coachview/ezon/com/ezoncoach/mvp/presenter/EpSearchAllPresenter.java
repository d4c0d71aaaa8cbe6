/*
 * Links the view and the model in both directions. Request methods go to the model unchanged, and
 * each Listener callback goes to the view's refresh method of the same stem. The link is made
 * once, in the constructor, which gives the model the view's context and this presenter as its
 * listener. Every callback checks mRootView first, so a result that arrives while it is null is
 * dropped instead of throwing.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchAllModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * The enterprise search's "all" tab: the same calls as SearchAllPresenter, over the enterprise model and
 * contract. Hands the view's calls to EpSearchAllModel and the model's results back to the view.
 */
@FragmentScope
public class EpSearchAllPresenter extends BasePresenter<EpSearchAllModel, EpSearchAllContract.View> implements EpSearchAllContract.Listener {

    @Inject
    public EpSearchAllPresenter(EpSearchAllModel model, EpSearchAllContract.View rootView) {
        super(model, rootView);
        // This must run after super, because mModel and mRootView are only set there. It passes
        // this presenter to the model as the listener argument.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    /**
     * Nothing is returned. This presenter reaches the view only through the Listener callbacks
     * below.
     */
    public void searchAll(String keyword, int searchType, long updateTime) {
        mModel.searchAll(keyword, searchType, updateTime);
    }

    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo order) {
        mModel.likeMaraPost(order);
    }

    public void setFollowOrFansState(int position, long userId, int isBothfollow, boolean isFollow) {
        mModel.setFollowOrFansState(position, userId, isBothfollow, isFollow);
    }

    public void maraPostLike(Race.RunnerThoughtModel thought) {
        mModel.maraPostLike(thought);
    }

    /**
     * Every callback below follows one pattern: skip if the view is null, otherwise forward the
     * same arguments to the view's refresh method of the matching name.
     */
    @Override
    public void searchAllSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView != null) mRootView.refreshSearchAllSuccess(response);
    }

    @Override
    public void searchAllMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView != null) mRootView.refreshSearchAllMoreSuccess(response);
    }

    @Override
    public void searchAllFail(String message) {
        if (mRootView != null) mRootView.refreshSearchAllFail(message);
    }

    @Override
    public void getMaraPostLikeSuccess(long postId, long thumbUpId) {
        if (mRootView != null) mRootView.refreshMaraPostLikeSuccess(postId, thumbUpId);
    }

    @Override
    public void getMaraPostLikeFail(String message) {
        if (mRootView != null) mRootView.refreshMaraPostLikeFail(message);
    }

    @Override
    public void likeMaraPostSuccess(long postId, Race.UpdateThumbResponse response) {
        if (mRootView != null) mRootView.refreshLikeMaraPostSuccess(postId, response);
    }

    @Override
    public void likeMaraPostFail(String message) {
        if (mRootView != null) mRootView.refreshLikeMaraPostFail(message);
    }

    /**
     * The argument order here is isFollow and then isBothfollow, which is the reverse of
     * setFollowOrFansState. The view receives them in this callback's order.
     */
    @Override
    public void getFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow) {
        if (mRootView != null) mRootView.refreshGetFollowOrFansStateSuccess(position, isFollow, isBothfollow);
    }

    @Override
    public void getFollowOrFansStateFail(String message) {
        if (mRootView != null) mRootView.refreshGetFollowOrFansStateFail(message);
    }
}
