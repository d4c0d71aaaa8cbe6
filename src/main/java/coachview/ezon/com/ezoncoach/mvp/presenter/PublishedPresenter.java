/*
 * Presenter that asks PublishedModel for the history video list and passes the returned list or
 * error message to the view. The constructor registers itself as the model's listener, so results
 * come back later through the two callbacks, and each callback is skipped when the view is null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PublishedPresenter extends BasePresenter<PublishedModel, PublishedContract.View> implements PublishedContract.Listener {

    @Inject
    public PublishedPresenter(PublishedModel model, PublishedContract.View rootView) {
        super(model, rootView);
        mModel.buildContext(mRootView.getViewContext(), this);
    }

    public void getHistoryVideo() {
        // Returns at once; the outcome arrives later through one of the callbacks below.
        mModel.getHistoryVideo();
    }

    @Override
    public void getHistoryVideoSuccess(List<EzonZld.VideoInfo> response) {
        if (mRootView != null) {
            mRootView.refreshGetHistoryVideoSuccess(response);
        }
    }

    @Override
    public void getHistoryVideoFail(String response) {
        if (mRootView != null) {
            mRootView.refreshGetHistoryVideoFail(response);
        }
    }
}
