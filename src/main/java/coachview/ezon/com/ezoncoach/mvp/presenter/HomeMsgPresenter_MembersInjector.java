/*
 * Fills the four injected fields of an already constructed HomeMsgPresenter: error handler,
 * Application, image loader and app manager. injectMembers reads one value from each of the four
 * providers held since construction and hands it to the matching static setter; those setters can
 * also be called alone to set one field. Because the presenter's constructor already calls into
 * the model, these fields are still empty while that constructor runs and become available only
 * once injection finishes.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created through create(), which only stores the providers; no value is read until injectMembers
 * is called.
 */
public final class HomeMsgPresenter_MembersInjector implements MembersInjector<HomeMsgPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeMsgPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<HomeMsgPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeMsgPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(HomeMsgPresenter instance) {
    // Each call fetches from every provider again, so injecting twice replaces all four fields
    // with whatever the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns straight into the presenter's field, so that field has to be accessible from this
   * package.
   */
  public static void injectMErrorHandler(
      HomeMsgPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomeMsgPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HomeMsgPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(HomeMsgPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
