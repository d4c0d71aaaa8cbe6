/*
 * Fills the four @Inject fields of an already constructed PersonalPresenter for Dagger. It holds
 * one Provider per field, and injectMembers asks each provider for a value and writes it through
 * the static inject helpers. Those helpers assign the package-visible fields directly, and being
 * static, each can set a single field without an injector instance. Because this runs after
 * construction, the presenter's constructor cannot use these fields, and onDestroy later sets them
 * back to null.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalPresenter_MembersInjector implements MembersInjector<PersonalPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PersonalPresenter_MembersInjector(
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
   * Same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<PersonalPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PersonalPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(PersonalPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      PersonalPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write, which works because mErrorHandler has package access and this class is
    // in the same package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PersonalPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PersonalPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PersonalPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
