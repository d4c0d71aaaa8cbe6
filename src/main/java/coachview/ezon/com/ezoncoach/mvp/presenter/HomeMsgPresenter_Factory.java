/*
 * Builds HomeMsgPresenter objects for Dagger in two steps. First the constructor receives the
 * model and root view, then HomeMsgPresenter_MembersInjector fills four helper fields. Each get
 * call draws new values from all six providers, so the factory holds no presenter of its own.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeMsgModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMsgPresenter_Factory implements Factory<HomeMsgPresenter> {
  private final Provider<HomeMsgModel> modelProvider;
  private final Provider<HomeMsgContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public HomeMsgPresenter_Factory(Provider<HomeMsgModel> modelProvider, Provider<HomeMsgContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeMsgPresenter get() {
    // The constructor gets only the model and view. The helper fields stay null until the injector
    // calls below run, so the presenter's constructor cannot rely on them.
    HomeMsgPresenter instance = new HomeMsgPresenter(modelProvider.get(), rootViewProvider.get());
    // Each injector call sets one field. All four must finish before the instance is returned,
    // because the caller receives it ready for use.
    HomeMsgPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeMsgPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeMsgPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeMsgPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor, and it takes the six providers in the same order.
   */
  public static HomeMsgPresenter_Factory create(Provider<HomeMsgModel> modelProvider, Provider<HomeMsgContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HomeMsgPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
