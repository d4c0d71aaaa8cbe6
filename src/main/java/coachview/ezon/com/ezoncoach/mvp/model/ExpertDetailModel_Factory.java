/*
 * Supplies ExpertDetailModel for dependency injection: get builds a new model on every call from
 * whatever repository manager the provider returns then, and create wraps a provider in a factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpertDetailModel_Factory implements Factory<ExpertDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExpertDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExpertDetailModel get() {
    return new ExpertDetailModel(repositoryManagerProvider.get());
  }

  public static ExpertDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExpertDetailModel_Factory(repositoryManagerProvider);
  }
}
