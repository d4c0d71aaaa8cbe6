package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds VideoListPresenter instances for Dagger in two stages. First it constructs the presenter
 * with the model and view, then it fills the four injected fields through
 * VideoListPresenter_MembersInjector's static setters. Each of the six providers is asked once per
 * get call. The static newVideoListPresenter skips the second stage.
 */
public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final Provider<VideoListContract.Model> modelProvider;

  private final Provider<VideoListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoListPresenter_Factory(Provider<VideoListContract.Model> modelProvider,
      Provider<VideoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public VideoListPresenter get() {
    // Field injection can only happen after construction. For that reason the presenter
    // constructor takes only model and view.
    VideoListPresenter instance =
        new VideoListPresenter(modelProvider.get(), rootViewProvider.get());
    // Error handler, application, image loader and app manager are injected in that order, each
    // from its own provider. Every get therefore asks all six providers.
    VideoListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VideoListPresenter_Factory create(Provider<VideoListContract.Model> modelProvider,
      Provider<VideoListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // All six providers are passed through in constructor order. Swapping two of the same type
    // would go unnoticed by the compiler only where the types match, as with none here.
    return new VideoListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A presenter built this way has mErrorHandler, mApplication, mImageLoader and mAppManager left
   * null until a members injector fills them.
   */
  public static VideoListPresenter newVideoListPresenter(VideoListContract.Model model,
      VideoListContract.View rootView) {
    return new VideoListPresenter(model, rootView);
  }
}
