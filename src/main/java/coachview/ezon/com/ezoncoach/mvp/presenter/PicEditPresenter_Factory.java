/*
 * Builds PicEditPresenter instances for Dagger from six Providers: two for the constructor
 * arguments and four for the @Inject fields. get() first constructs the presenter, then sets each
 * field through the PicEditPresenter_MembersInjector helpers. A presenter returned by get()
 * therefore has all fields set, while its constructor still sees them as null. newPicEditPresenter
 * only calls the constructor, leaving the four fields unset.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PicEditPresenter_Factory implements Factory<PicEditPresenter> {
  private final Provider<PicEditContract.Model> modelProvider;

  private final Provider<PicEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PicEditPresenter_Factory(
      Provider<PicEditContract.Model> modelProvider,
      Provider<PicEditContract.View> rootViewProvider,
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
  public PicEditPresenter get() {
    // Construction must come first, since field injection needs an existing instance.
    PicEditPresenter instance = new PicEditPresenter(modelProvider.get(), rootViewProvider.get());
    PicEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PicEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PicEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PicEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, with the arguments in the same order: model and view
   * first, then the four field providers.
   */
  public static PicEditPresenter_Factory create(
      Provider<PicEditContract.Model> modelProvider,
      Provider<PicEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PicEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mApplication, mImageLoader and mAppManager stay null
   * on the returned presenter.
   */
  public static PicEditPresenter newPicEditPresenter(
      PicEditContract.Model model, PicEditContract.View rootView) {
    return new PicEditPresenter(model, rootView);
  }
}
