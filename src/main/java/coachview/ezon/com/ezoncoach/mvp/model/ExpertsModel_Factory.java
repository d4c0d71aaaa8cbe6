/*
 * Supplies ExpertsModel for dependency injection: get makes a new model on each call from the
 * provider's repository manager, and create wraps a provider in a factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertsModel_Factory implements Factory<ExpertsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExpertsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExpertsModel get() {
    return new ExpertsModel(repositoryManagerProvider.get());
  }

  public static ExpertsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpertsModel_Factory(repositoryManagerProvider);
  }
}
