/*
 * Supplies ExpertEvaluateModel for dependency injection: get creates a fresh model on each call
 * from the provider's current repository manager, and create wraps a provider in a factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertEvaluateModel_Factory implements Factory<ExpertEvaluateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExpertEvaluateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExpertEvaluateModel get() {
    return new ExpertEvaluateModel(repositoryManagerProvider.get());
  }

  public static ExpertEvaluateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpertEvaluateModel_Factory(repositoryManagerProvider);
  }
}
