/*
 * Fetches a user's profile for a fragment-scoped view. getUserInfo goes to PersonalModel, and the
 * reply returns through getUserInfoSuccess or getUserInfoFail, which forward to the view while it
 * is attached. Four framework objects are field-injected and released again in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonalModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class PersonalPresenter extends BasePresenter<PersonalModel, PersonalContract.View> implements PersonalContract.Listener {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PersonalPresenter(PersonalModel model, PersonalContract.View rootView) {
        super(model, rootView);
        // Uses the parameter model, which is the same object super stored as mModel. The @Inject
        // fields above are still null here, because field injection only runs after the
        // constructor returns.
        model.buildContext(mRootView.getViewContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter drops these references; none of them can
        // be used afterwards.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getUserInfo(long userId) {
        mModel.getUserInfo(userId);
    }

    @Override
    public void getUserInfoSuccess(User.GetUserInfoByUserIdResponse response) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoSuccess(response);
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        if(mRootView != null) {
            mRootView.refreshGetUserInfoFail(msg);
        }
    }

}
