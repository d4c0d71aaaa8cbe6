/*
 * Passes race searches from the view to its model and returns the model's answers to the view. The
 * constructor registers this presenter as the model's listener. After that, first-page results,
 * further-page results and failures each reach their own view method. Any callback is dropped if
 * mRootView is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SearchRacePresenter extends BasePresenter<SearchRaceModel, SearchRaceContract.View> implements SearchRaceContract.Listener {

    @Inject
    public SearchRacePresenter(SearchRaceModel model, SearchRaceContract.View rootView) {
        super(model, rootView);
        // Dereferences mRootView without a check, so construction needs a real view.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void searchRace(String keyword, int searchType, long updateTime) {
        mModel.searchRace(keyword, searchType, updateTime);
    }

    @Override
    public void searchRaceSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchRaceSuccess(response);
    }

    @Override
    public void searchRaceMoreSuccess(EzonZld.GloabalSearchResponse response) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchRaceMoreSuccess(response);
    }

    @Override
    public void searchRaceFail(String message) {
        if (mRootView == null) {
            return;
        }
        mRootView.refreshSearchRaceFail(message);
    }
}
