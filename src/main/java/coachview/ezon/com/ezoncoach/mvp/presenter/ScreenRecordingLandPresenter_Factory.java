/*
 * Dagger factory for ScreenRecordingLandPresenter. It holds six providers: the model and view for
 * the constructor, and four more for the field-injected error handler, application, image loader
 * and app manager. get builds the presenter through the static newScreenRecordingLandPresenter and
 * then sets the four fields in that order through the members injector. So the presenter exists
 * with null injected fields until get returns. Each get call fetches fresh values from every
 * provider and returns a new presenter. create only calls the constructor with the same six
 * providers, in the same order.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScreenRecordingLandPresenter_Factory implements Factory<ScreenRecordingLandPresenter> {
  /**
   * The first two providers feed the constructor. The other four feed field injection after
   * construction.
   */
  private final Provider<ScreenRecordingContract.Model> modelProvider;
  private final Provider<ScreenRecordingContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ScreenRecordingLandPresenter_Factory(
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

  @Override
  public ScreenRecordingLandPresenter get() {
    // Constructor arguments come first. The model is fetched before the view.
    ScreenRecordingLandPresenter instance = newScreenRecordingLandPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set one at a time after the constructor, so code in the constructor cannot
    // use any of them.
    ScreenRecordingLandPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScreenRecordingLandPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScreenRecordingLandPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ScreenRecordingLandPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ScreenRecordingLandPresenter_Factory create(
      Provider<ScreenRecordingContract.Model> modelProvider,
      Provider<ScreenRecordingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ScreenRecordingLandPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only runs the constructor, and does not inject the four fields. A presenter built this way
   * keeps those fields null unless they are set separately.
   */
  public static ScreenRecordingLandPresenter newScreenRecordingLandPresenter(ScreenRecordingContract.Model model, ScreenRecordingContract.View rootView) {
    return new ScreenRecordingLandPresenter(model, rootView);
  }
}
