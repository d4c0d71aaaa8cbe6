/*
 * Builds LogoutAccountPresenter objects for Dagger. It constructs the presenter from a model and a
 * root view, then sets its error handler, application, image loader and app manager through
 * LogoutAccountPresenter_MembersInjector. Every get call asks all six providers again, and the
 * factory keeps nothing between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.model.LogoutAccountModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LogoutAccountPresenter_Factory implements Factory<LogoutAccountPresenter> {
  private final Provider<LogoutAccountModel> modelProvider;
  private final Provider<LogoutAccountContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public LogoutAccountPresenter_Factory(Provider<LogoutAccountModel> modelProvider, Provider<LogoutAccountContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public LogoutAccountPresenter get() {
    // Only the model and view go through the constructor. The other four dependencies arrive
    // afterwards, so they are still null while the constructor runs.
    LogoutAccountPresenter instance = new LogoutAccountPresenter(modelProvider.get(), rootViewProvider.get());
    // These four calls complete the presenter. Returning before them would hand out an object
    // whose helper fields are null.
    LogoutAccountPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LogoutAccountPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LogoutAccountPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LogoutAccountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor and takes the providers in the same order. Swapping two of the
   * same type would compile but inject the wrong object.
   */
  public static LogoutAccountPresenter_Factory create(Provider<LogoutAccountModel> modelProvider, Provider<LogoutAccountContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new LogoutAccountPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
