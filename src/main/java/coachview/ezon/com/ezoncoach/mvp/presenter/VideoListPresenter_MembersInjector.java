/*
 * Fills the four package-level injected fields of an existing VideoListPresenter, each from its
 * own provider. injectMembers calls the four static setters in a fixed order. Those setters are
 * also public, so VideoListPresenter_Factory can fill a freshly built presenter with values it
 * already holds, without an injector instance.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per injected field, each kept for the injector's lifetime.
 */
public final class VideoListPresenter_MembersInjector implements MembersInjector<VideoListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<VideoListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoListPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
        mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(VideoListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setter writes the field directly. This works only because the field has package access and
   * the injector sits in the same package, so making the field private would break it.
   */
  public static void injectMErrorHandler(VideoListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The value is stored as given, with no null check. A null from the provider leaves the field
   * null, just as onDestroy does.
   */
  public static void injectMApplication(VideoListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(VideoListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(VideoListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
