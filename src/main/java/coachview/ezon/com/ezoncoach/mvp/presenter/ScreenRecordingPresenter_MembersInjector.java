/*
 * Fills the injected fields of an already-built ScreenRecordingPresenter. injectMembers asks each
 * of the four providers for a value and passes it to the matching static setter, which assigns the
 * presenter's package-visible field. ScreenRecordingPresenter_Factory calls these same setters
 * directly after construction. An instance comes from create, with one provider per field.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenRecordingPresenter_MembersInjector implements MembersInjector<ScreenRecordingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScreenRecordingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the providers only; none of them is called until injectMembers.
   */
  public static MembersInjector<ScreenRecordingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScreenRecordingPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A second call asks every provider again and overwrites the earlier values, including fields
   * that onDestroy had already set to null.
   */
  @Override
  public void injectMembers(ScreenRecordingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ScreenRecordingPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly with no null check, so it works at any point in the presenter's
    // life, including after onDestroy.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ScreenRecordingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ScreenRecordingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ScreenRecordingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
