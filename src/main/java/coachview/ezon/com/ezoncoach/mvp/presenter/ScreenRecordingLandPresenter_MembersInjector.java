/*
 * Sets the four injected fields of a ScreenRecordingLandPresenter from Dagger providers. A
 * component builds it through create, passing one provider per field. injectMembers then takes one
 * value from each provider and hands it to the matching static setter, which writes straight into
 * the presenter's field. Code that already holds a value can call the static setters on their own,
 * without building an injector.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenRecordingLandPresenter_MembersInjector implements MembersInjector<ScreenRecordingLandPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScreenRecordingLandPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<ScreenRecordingLandPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScreenRecordingLandPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each provider's get is called once per injectMembers call, in this order: error handler,
   * application, image loader, app manager. Whether the same instance comes back each time depends
   * on the provider's own scope.
   */
  @Override
  public void injectMembers(ScreenRecordingLandPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ScreenRecordingLandPresenter instance, RxErrorHandler mErrorHandler) {
    // The field is assigned directly, so it must stay visible to this class in the same package.
    // No null check is made, so a null from a provider is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ScreenRecordingLandPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ScreenRecordingLandPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ScreenRecordingLandPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
