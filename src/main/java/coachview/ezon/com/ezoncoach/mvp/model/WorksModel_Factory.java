/*
 * Supplies WorksModel instances: each get reads the repository manager provider and builds a new
 * model. That model still needs buildContext before use, and create wraps the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksModel_Factory implements Factory<WorksModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public WorksModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public WorksModel get() {
    return new WorksModel(repositoryManagerProvider.get());
  }

  public static WorksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new WorksModel_Factory(repositoryManagerProvider);
  }
}
