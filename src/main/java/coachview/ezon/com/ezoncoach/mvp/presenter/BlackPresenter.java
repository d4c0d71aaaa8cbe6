/*
 * Connects the blacklist screen to BlackModel for two requests: loading the whole blacklist and
 * querying one user's blacklist info. Each request is delegated to the model. The model calls back
 * through the Listener methods, which forward to the view's refresh methods only while a view
 * reference is present.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BlackPresenter extends BasePresenter<BlackModel, BlackContract.View> implements BlackContract.Listener {
    @Inject
    public BlackPresenter(BlackModel model, BlackContract.View rootView)
    {
        super(model, rootView);
        // Runs after super has set mModel and mRootView. Passing this makes the presenter the
        // target of the model's callbacks, and rootView must not be null here.
        mModel.buildContext(mRootView.getViewContext(), this);
    }


    public void getBlackData()
    {
        // The list comes back as User.UserCommonInfo entries through getBlackDataSuccess, or as an
        // error string through getBlackDataFail.
        mModel.getBlackData();
    }

    /**
     * isBlacklist is passed through unchanged. The result returns as a String through
     * getUserBlackInfoSuccess or getUserBlackInfoFail.
     */
    public void getUserBlackInfo(long targetUserId, boolean isBlacklist)
    {
        mModel.getUserBlackInfo(targetUserId, isBlacklist);
    }

    @Override
    public void getBlackDataSuccess(List<User.UserCommonInfo> data) {
        // Each callback tests mRootView first, so replies with no view attached are discarded
        // rather than throwing.
        if (mRootView != null)
        {
            mRootView.refreshBlackDataSuccess(data);
        }
    }

    @Override
    public void getBlackDataFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshBlackDataFail(error);
        }
    }

    @Override
    public void getUserBlackInfoSuccess(String data) {
        if (mRootView != null)
        {
            mRootView.refreshGetUserBlackInfoSuccess(data);
        }
    }

    @Override
    public void getUserBlackInfoFail(String error) {
        if (mRootView != null)
        {
            mRootView.refreshGetUserBlackInfoFail(error);
        }
    }
}
