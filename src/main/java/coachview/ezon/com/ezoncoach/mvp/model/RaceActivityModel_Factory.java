/*
 * Dagger factory that builds a new RaceActivityModel on every get call, passing the repository
 * manager the provider returns at that moment. create is a static shorthand for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RaceActivityModel_Factory implements Factory<RaceActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RaceActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RaceActivityModel get() {
    return new RaceActivityModel(repositoryManagerProvider.get());
  }

  public static RaceActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RaceActivityModel_Factory(repositoryManagerProvider);
  }
}
