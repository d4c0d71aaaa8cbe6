/*
 * Builds a RecycleModel for Dagger in two steps: the constructor receives the repository manager,
 * then the Gson field is set through RecycleModel_MembersInjector, which needs the finished
 * instance. Each get call makes a new model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecycleModel_Factory implements Factory<RecycleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public RecycleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public RecycleModel get() {
    RecycleModel instance = new RecycleModel(repositoryManagerProvider.get());
    RecycleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static RecycleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider) {
    return new RecycleModel_Factory(repositoryManagerProvider, mGsonProvider);
  }

  /**
   * Builds the model through its constructor alone, so mGson stays null unless the caller injects
   * it afterwards.
   */
  public static RecycleModel newRecycleModel(IRepositoryManager repositoryManager) {
    return new RecycleModel(repositoryManager);
  }
}
