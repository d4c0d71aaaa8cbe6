/*
 * Supplies FineModel instances for dependency injection: get() reads the repository manager from
 * its provider and passes it to the FineModel constructor, so every call returns a new model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FineModel_Factory implements Factory<FineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FineModel get() {
    return new FineModel(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider; nothing is read from it until get() runs.
   */
  public static FineModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FineModel_Factory(repositoryManagerProvider);
  }
}
