/*
 * Builds a ScreenRecordingPresenter for Dagger. get takes a model and a view from their providers
 * for the constructor, then sets the four field-injected members through
 * ScreenRecordingPresenter_MembersInjector's static setters before returning the presenter. A new
 * presenter is made on every get; any reuse within an activity depends on the scope of the
 * component holding this factory. create and the constructor only store the six providers.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenRecordingPresenter_Factory implements Factory<ScreenRecordingPresenter> {
  private final Provider<ScreenRecordingContract.Model> modelProvider;

  private final Provider<ScreenRecordingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ScreenRecordingPresenter_Factory(
      Provider<ScreenRecordingContract.Model> modelProvider,
      Provider<ScreenRecordingContract.View> rootViewProvider,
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

  /**
   * Fields are injected after the constructor returns, so the constructor must not use
   * mErrorHandler, mApplication, mImageLoader or mAppManager.
   */
  @Override
  public ScreenRecordingPresenter get() {
    ScreenRecordingPresenter instance =
        new ScreenRecordingPresenter(modelProvider.get(), rootViewProvider.get());
    ScreenRecordingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ScreenRecordingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScreenRecordingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScreenRecordingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. No provider is called until get.
   */
  public static ScreenRecordingPresenter_Factory create(
      Provider<ScreenRecordingContract.Model> modelProvider,
      Provider<ScreenRecordingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScreenRecordingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from the model and view alone. Its four injected fields stay null until a
   * members injector or the static setters fill them.
   */
  public static ScreenRecordingPresenter newScreenRecordingPresenter(
      ScreenRecordingContract.Model model, ScreenRecordingContract.View rootView) {
    return new ScreenRecordingPresenter(model, rootView);
  }
}
