/*
 * Relays search requests and their results between a search screen and its model. The three
 * request methods forward straight to the model. The model answers through the six Listener
 * callbacks, and each one hands its result or message to the matching refresh method on the view.
 * The constructor registers this presenter with the model as its listener, so every callback lands
 * here. Each callback first checks mRootView and drops the result when it is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchMainPresenter extends BasePresenter<SearchMainModel, SearchMainContract.View> implements SearchMainContract.Listener {

    @Inject
    public SearchMainPresenter(SearchMainModel model, SearchMainContract.View rootView) {
        super(model, rootView);
        // Relies on mModel and mRootView already being set by the superclass constructor. A null
        // view throws here, unlike the callbacks below, which tolerate null.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getHistorySearch() {
        mModel.getHistorySearch();
    }

    public void searchMain(String keyword, int searchType, long updateTime) {
        mModel.searchMain(keyword, searchType, updateTime);
    }

    public void clearHistory() {
        mModel.clearHistory();
    }

    @Override
    public void getHistorySearchSuccess(EzonZld.GetHistorySearchkeyResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetHistorySearchSuccess(response);
    }

    @Override
    public void getHistorySearchFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshGetHistorySearchFail(message);
    }

    @Override
    public void searchMainSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchMainSuccess(response);
    }

    @Override
    public void searchMainFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchMainFail(message);
    }

    @Override
    public void clearHistorySuccess() {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshClearHistorySuccess();
    }

    @Override
    public void clearHistoryFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshClearHistoryFail(message);
    }
}
