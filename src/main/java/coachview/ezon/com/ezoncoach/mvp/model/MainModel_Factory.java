/*
 * Builds MainModel for Dagger. Each get call constructs a model with an IRepositoryManager from
 * its provider, then sets the mGson field through MainModel_MembersInjector. create and
 * newMainModel are static helpers for wiring the factory and constructing the model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public MainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public MainModel get() {
    MainModel instance = newMainModel(repositoryManagerProvider.get());
    // Gson arrives after the constructor, so mGson is null while the constructor runs.
    MainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider) {
    return new MainModel_Factory(repositoryManagerProvider, mGsonProvider);
  }

  public static MainModel newMainModel(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
