/*
 * Builds a HomeCoursePresenter for Dagger in two stages: the constructor receives the model and
 * view, then four fields are filled through HomeCoursePresenter_MembersInjector's static setters.
 * Each provider is held from construction and only read when get() runs, so every call to get()
 * asks each provider again and returns a new presenter. create() is the static entry that wires
 * the six providers in, and newHomeCoursePresenter() offers a bare constructor call for callers
 * that fill the fields themselves.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCoursePresenter_Factory implements Factory<HomeCoursePresenter> {
  private final Provider<HomeCourseContract.Model> modelProvider;

  private final Provider<HomeCourseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeCoursePresenter_Factory(
      Provider<HomeCourseContract.Model> modelProvider,
      Provider<HomeCourseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeCoursePresenter get() {
    // The constructor runs before any field is set, so inside it the error handler, application,
    // image loader and app manager fields are not yet filled.
    HomeCoursePresenter instance =
        new HomeCoursePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in a fixed order (error handler, application, image loader, app manager),
    // matching injectMembers in the members injector.
    HomeCoursePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HomeCoursePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeCoursePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeCoursePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static HomeCoursePresenter_Factory create(
      Provider<HomeCourseContract.Model> modelProvider,
      Provider<HomeCourseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeCoursePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips all four field setters, so those fields keep whatever the constructor left in them until
   * a caller injects them.
   */
  public static HomeCoursePresenter newHomeCoursePresenter(
      HomeCourseContract.Model model, HomeCourseContract.View rootView) {
    return new HomeCoursePresenter(model, rootView);
  }
}
