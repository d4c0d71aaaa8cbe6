/*
 * Supplies EpSearchVideoModel instances to dependency injection. On every call, get() asks the
 * provider for a repository manager and constructs a new model with it; create() wraps a provider
 * in a new factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpSearchVideoModel_Factory implements Factory<EpSearchVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EpSearchVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EpSearchVideoModel get() {
    return new EpSearchVideoModel(repositoryManagerProvider.get());
  }

  public static EpSearchVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EpSearchVideoModel_Factory(repositoryManagerProvider);
  }
}
