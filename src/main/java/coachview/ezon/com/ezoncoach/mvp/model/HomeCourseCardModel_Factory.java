/*
 * Creates HomeCourseCardModel objects as a Dagger Factory. get() calls the constructor with a
 * repository manager from its provider, then sets the Gson and Application fields through the
 * static setters of HomeCourseCardModel_MembersInjector. Each get() asks all three providers
 * again, so whether objects are shared depends on those providers, not on this class.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCourseCardModel_Factory implements Factory<HomeCourseCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCourseCardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeCourseCardModel get() {
    // The setters below write into this object, so it has to be constructed before either of them
    // runs.
    HomeCourseCardModel instance = new HomeCourseCardModel(repositoryManagerProvider.get());
    HomeCourseCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeCourseCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeCourseCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCourseCardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path runs only the constructor, so the returned model's Gson and Application fields are
   * still null.
   */
  public static HomeCourseCardModel newHomeCourseCardModel(IRepositoryManager repositoryManager) {
    return new HomeCourseCardModel(repositoryManager);
  }
}
