/*
 * Presenter for the race activity list that forwards list requests to RaceActivityModel and relays
 * the replies to the view. Registering with the model in the constructor lets the model call back
 * with a first-page success, a load-more success or a failure, and each callback is dropped when
 * the view is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class RaceActivityPresenter extends BasePresenter<RaceActivityModel, RaceActivityContract.View> implements RaceActivityContract.Listener {

    @Inject
    public RaceActivityPresenter(RaceActivityModel model, RaceActivityContract.View rootView) {
        super(model, rootView);
        // Must follow super, which sets the mModel and mRootView used here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getActivityList(int isHot, long updateTime) {
        // isHot is forwarded unchanged. Replies arrive later through the callbacks below, with
        // separate callbacks for a first load and a load-more.
        mModel.getActivityList(isHot, updateTime);
    }

    @Override
    public void getActivityListSuccess(EzonZldActivity.GetActivityListResponse response) {
        if (null != mRootView) {
            mRootView.refreshGetActivityListSuccess(response);
        }
    }

    @Override
    public void getActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse response) {
        // Routed to a distinct view method so the view can tell load-more results apart from a
        // first load.
        if (null != mRootView) {
            mRootView.refreshGetActivityListMoreSuccess(response);
        }
    }

    @Override
    public void getActivityListFail(String response) {
        if (null != mRootView) {
            mRootView.refreshGetActivityListFail(response);
        }
    }
}
