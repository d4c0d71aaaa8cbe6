/*
 * Supplies SearchOrderModel instances for Dagger. Each get call builds a new model from whatever
 * IRepositoryManager the held provider returns at that moment, so the factory keeps no model of
 * its own and caches nothing between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchOrderModel_Factory implements Factory<SearchOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchOrderModel get() {
    return new SearchOrderModel(repositoryManagerProvider.get());
  }

  public static SearchOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchOrderModel_Factory(repositoryManagerProvider);
  }
}
