/*
 * Builds EpSearchPresenter instances for Dagger from six providers. The model and view go to the
 * constructor, and the four helper fields are then assigned directly. create() and the constructor
 * only store the providers, so nothing is fetched until get() runs. Each get() asks every provider
 * again and returns a new presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EpSearchPresenter_Factory implements Factory<EpSearchPresenter> {
  private final Provider<EpSearchContract.Model> modelProvider;

  private final Provider<EpSearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EpSearchPresenter_Factory(
      Provider<EpSearchContract.Model> modelProvider,
      Provider<EpSearchContract.View> rootViewProvider,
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
  public EpSearchPresenter get() {
    // The constructor has to run first, because the fields can only be set on an object that
    // exists. Java evaluates arguments left to right, so modelProvider.get() runs before
    // rootViewProvider.get().
    EpSearchPresenter epSearchPresenter = new EpSearchPresenter(modelProvider.get(), rootViewProvider.get());
    // These assignments come after the constructor, so all four fields are still null while the
    // presenter's and BasePresenter's constructors run.
    epSearchPresenter.mErrorHandler = mErrorHandlerProvider.get();
    epSearchPresenter.mApplication = mApplicationProvider.get();
    epSearchPresenter.mImageLoader = mImageLoaderProvider.get();
    epSearchPresenter.mAppManager = mAppManagerProvider.get();
    return epSearchPresenter;
  }

  public static EpSearchPresenter_Factory create(
      Provider<EpSearchContract.Model> modelProvider,
      Provider<EpSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EpSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready values without touching any provider. The four helper fields
   * stay null here, so a caller has to fill them, for example through
   * EpSearchPresenter_MembersInjector.
   */
  public static EpSearchPresenter newEpSearchPresenter(EpSearchContract.Model model, EpSearchContract.View rootView) {
    return new EpSearchPresenter(model, rootView);
  }
}
