/*
 * Presenter for a user's follow and fans lists and for changing the follow state of one row,
 * working through FollowFansModel. isFollow goes into each list request and appears again in the
 * success callbacks, so the view can tell which list a page belongs to. First pages and later
 * pages use separate success and failure callbacks. A follow-state change is keyed by the row
 * position, which the success callback hands back to the view.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FollowFansPresenter extends BasePresenter<FollowFansModel, FollowFansContract.View>
        implements FollowFansContract.Listener {

    @Inject
    public FollowFansPresenter(FollowFansModel model, FollowFansContract.View rootView) {
        super(model, rootView);

        // Registers this presenter as the model's FollowFansContract.Listener and passes the
        // view's context; the view must be non-null at this point.
        mModel.buildContext(mRootView.getViewContext(), this);
    }


    @Override
    public void getFollowOrFansDataSuccess(List<User.UserCommonInfo> list, boolean isFollow) {
        // The list goes to the view together with isFollow, so one refresh method can serve both
        // lists.
        if (mRootView != null)
            mRootView.refreshFollowOrFansDataSuccess(list, isFollow);
    }

    @Override
    public void getFollowOrFansDataFail(String err) {
        if (mRootView != null)
            mRootView.refreshFollowOrFansDataFail(err);
    }

    public void getFollowOrFansData(long userId, boolean isFollow) {
        // The first request is keyed by userId and isFollow; the results come back through the two
        // callbacks above.
        mModel.getFollowOrFansData(userId, isFollow);
    }

    /**
     * Later pages are keyed by userId as well; the model adds its stored update time.
     */
    public void getFollowOrFansDataMore(long userId, boolean isFollow) {
        mModel.getFollowOrFansDataMore(userId, isFollow);
    }

    @Override
    public void getFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> list, boolean isFollow) {

        // Later pages go to their own refresh method, so the view can append them instead of
        // replacing the list.
        if (mRootView != null)
            mRootView.refreshFollowOrFansDataMoreSuccess(list, isFollow);
    }

    @Override
    public void getFollowOrFansDataMoreFail(String err) {
        if (mRootView != null)
            mRootView.refreshFollowOrFansDataMoreFail(err);
    }

    @Override
    public void getFollowOrFansStateSuccess(int position, boolean state, String responseText) {
        // position is passed through so the view can update that row, along with the new state and
        // the response text.
        if (mRootView != null)
            mRootView.refreshFollowOrFansStateSuccess(position, state, responseText);
    }

    @Override
    public void getFollowOrFansStateFail(String err) {
        if (mRootView != null)
            mRootView.refreshFollowOrFansStateFail(err);
    }

    /**
     * Calls the model's getFollowOrFansState despite the setter name. The success callback takes
     * the position and the response text as a String.
     */
    public void setFollowOrFansState(int position, long userId, boolean state) {
        // position is not used in the request itself; it goes to the model so it can be handed
        // back in the success callback.
        mModel.getFollowOrFansState(position, userId, state);
    }
}
