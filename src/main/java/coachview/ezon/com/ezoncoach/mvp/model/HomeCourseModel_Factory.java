/*
 * Dagger Factory for HomeCourseModel. get() constructs the model with a repository manager from
 * the first provider, then fills its Gson and Application fields through
 * HomeCourseModel_MembersInjector's static setters. All three providers are asked again on each
 * get(), so whether values are shared is decided by them.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCourseModel_Factory implements Factory<HomeCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeCourseModel get() {
    // The field setters write into this object, so construction has to come before them.
    HomeCourseModel instance = new HomeCourseModel(repositoryManagerProvider.get());
    HomeCourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCourseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so Gson and Application stay null on the returned model.
   */
  public static HomeCourseModel newHomeCourseModel(IRepositoryManager repositoryManager) {
    return new HomeCourseModel(repositoryManager);
  }
}
