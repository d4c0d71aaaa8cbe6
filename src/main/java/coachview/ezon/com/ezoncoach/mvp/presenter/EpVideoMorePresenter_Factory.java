/*
 * Produces EpVideoMorePresenter instances for Dagger from six stored providers. get() passes the
 * model and view to the constructor, then assigns the four helper fields one by one. Storing the
 * providers fetches nothing. Every get() asks all six providers again and hands back a separate
 * presenter, so any sharing depends on what the providers return.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.EpVideoMoreContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EpVideoMorePresenter_Factory implements Factory<EpVideoMorePresenter> {
  private final Provider<EpVideoMoreContract.Model> modelProvider;

  private final Provider<EpVideoMoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EpVideoMorePresenter_Factory(
      Provider<EpVideoMoreContract.Model> modelProvider,
      Provider<EpVideoMoreContract.View> rootViewProvider,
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
  public EpVideoMorePresenter get() {
    // The object must exist before its fields can be set, so construction comes first. The model
    // provider is read before the view provider because Java evaluates arguments left to right.
    EpVideoMorePresenter epVideoMorePresenter = new EpVideoMorePresenter(modelProvider.get(), rootViewProvider.get());
    // The helpers are assigned only after construction, so the constructor chain sees these four
    // fields as null.
    epVideoMorePresenter.mErrorHandler = mErrorHandlerProvider.get();
    epVideoMorePresenter.mApplication = mApplicationProvider.get();
    epVideoMorePresenter.mImageLoader = mImageLoaderProvider.get();
    epVideoMorePresenter.mAppManager = mAppManagerProvider.get();
    return epVideoMorePresenter;
  }

  public static EpVideoMorePresenter_Factory create(
      Provider<EpVideoMoreContract.Model> modelProvider,
      Provider<EpVideoMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EpVideoMorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Creates a presenter from values the caller already has and uses no provider. The four helper
   * fields remain null until something such as EpVideoMorePresenter_MembersInjector sets them.
   */
  public static EpVideoMorePresenter newEpVideoMorePresenter(EpVideoMoreContract.Model model,
      EpVideoMoreContract.View rootView) {
    return new EpVideoMorePresenter(model, rootView);
  }
}
