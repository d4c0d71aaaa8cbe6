/*
 * Builds HomeCompetitionModel for injection in two steps: the constructor takes the repository
 * manager, then mGson and mApplication are set through the members injector's static setters. Each
 * get() reads all three providers and returns a new model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCompetitionModel_Factory implements Factory<HomeCompetitionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCompetitionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeCompetitionModel get() {
    HomeCompetitionModel instance =
        new HomeCompetitionModel(repositoryManagerProvider.get());
    // Fields are set only after the constructor returns, so the constructor cannot use mGson or
    // mApplication.
    HomeCompetitionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeCompetitionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeCompetitionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCompetitionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone; mGson and mApplication stay null until
   * something injects them.
   */
  public static HomeCompetitionModel newHomeCompetitionModel(
      IRepositoryManager repositoryManager) {
    return new HomeCompetitionModel(repositoryManager);
  }
}
