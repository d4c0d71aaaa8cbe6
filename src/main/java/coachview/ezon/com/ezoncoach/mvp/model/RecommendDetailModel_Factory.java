/*
 * Supplies RecommendDetailModel instances for Dagger: each get call takes a repository manager
 * from the provider and constructs a new model, so calls never share an instance; create only
 * wraps the provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendDetailModel_Factory implements Factory<RecommendDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RecommendDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RecommendDetailModel get() {
    return new RecommendDetailModel(repositoryManagerProvider.get());
  }

  public static RecommendDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RecommendDetailModel_Factory(repositoryManagerProvider);
  }
}
