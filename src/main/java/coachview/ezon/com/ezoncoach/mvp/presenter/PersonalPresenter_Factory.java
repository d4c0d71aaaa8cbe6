/*
 * Builds PersonalPresenter objects for Dagger. It constructs the presenter from a model and a root
 * view, then fills its error handler, app manager, application and image loader through
 * PersonalPresenter_MembersInjector. Every get call asks all six providers again, so the factory
 * holds nothing between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonalModel;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final Provider<PersonalModel> modelProvider;
  private final Provider<PersonalContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;

  public PersonalPresenter_Factory(Provider<PersonalModel> modelProvider, Provider<PersonalContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public PersonalPresenter get() {
    // The constructor receives only model and view. The helper fields are still null at that point
    // and are set by the injector calls that follow.
    PersonalPresenter instance = new PersonalPresenter(modelProvider.get(), rootViewProvider.get());
    // The presenter is complete only after these four calls. Returning it earlier would expose
    // null helper fields.
    PersonalPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonalPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PersonalPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonalPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Uses the constructor's parameter order, including app manager before application.
   */
  public static PersonalPresenter_Factory create(Provider<PersonalModel> modelProvider, Provider<PersonalContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PersonalPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
