/*
 * Builds MyCoursePresenter objects for Dagger in two steps. The constructor takes the model and
 * the root view, then MyCoursePresenter_MembersInjector sets the error handler, app manager,
 * application and image loader fields. Each get call pulls fresh values from all six providers,
 * and the factory keeps no presenter state.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.MyCourseModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCoursePresenter_Factory implements Factory<MyCoursePresenter> {
  private final Provider<MyCourseModel> modelProvider;
  private final Provider<MyCourseContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public MyCoursePresenter_Factory(Provider<MyCourseModel> modelProvider, Provider<MyCourseContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public MyCoursePresenter get() {
    // Only model and view reach the constructor. The four helper fields are unset until the
    // injector lines below, so they cannot be used during construction.
    MyCoursePresenter instance = new MyCoursePresenter(modelProvider.get(), rootViewProvider.get());
    // Each line fills one field from its provider. All four must run before the presenter is
    // returned.
    MyCoursePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyCoursePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MyCoursePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyCoursePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the constructor's order, with app manager before application. Swapping
   * these would give each field the wrong object.
   */
  public static MyCoursePresenter_Factory create(Provider<MyCourseModel> modelProvider, Provider<MyCourseContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new MyCoursePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
