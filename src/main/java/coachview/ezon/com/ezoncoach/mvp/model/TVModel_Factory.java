/*
 * Builds TVModel objects for Dagger, a new one on each get() call, from the repository manager the
 * provider returns. create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVModel_Factory implements Factory<TVModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TVModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TVModel get() {
    return new TVModel(repositoryManagerProvider.get());
  }

  public static TVModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TVModel_Factory(repositoryManagerProvider);
  }
}
