/*
 * Connects a user-search screen to its model for two tasks: searching users and changing follow
 * state for a listed user. Requests pass straight through to the model, which the constructor
 * gives this presenter as its listener. Answers return through the callbacks, each forwarding to a
 * view refresh method unless mRootView is null. Search results come in first-page and further-page
 * variants.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchUserPresenter extends BasePresenter<SearchUserModel, SearchUserContract.View> implements SearchUserContract.Listener {

    @Inject
    public SearchUserPresenter(SearchUserModel model, SearchUserContract.View rootView) {
        super(model, rootView);
        // The view must exist at construction, because its context is read here without a null
        // check.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void searchUser(String keyword, int searchType, long updateTime) {
        mModel.searchUser(keyword, searchType, updateTime);
    }

    /**
     * All four arguments are forwarded in the same order. The success callback carries position,
     * isFollow and isBothfollow back to the view.
     */
    public void setFollowOrFansState(int position,long userId,int isBothfollow, boolean isFollow) {
        mModel.setFollowOrFansState(position,userId,isBothfollow,isFollow);
    }

    @Override
    public void searchUserSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchUserSuccess(response);
    }

    @Override
    public void searchUserMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchUserMoreSuccess(response);
    }

    @Override
    public void searchUserFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchUserFail(message);
    }


    @Override
    public void getFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetFollowOrFansStateSuccess(position,isFollow,isBothfollow);
    }

    @Override
    public void getFollowOrFansStateFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetFollowOrFansStateFail(message);
    }
}
