/*
 * Adds four field-injected helpers to a BasePresenter over the course home contract: an error
 * handler, the application, an image loader and the app manager. It releases all four when
 * destroyed.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the course home screen; its filters and lists load through RequestDataPresenter.
 */
@ActivityScope
public class HomeCoursePresenter extends BasePresenter<HomeCourseContract.Model, HomeCourseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HomeCoursePresenter(HomeCourseContract.Model model, HomeCourseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
