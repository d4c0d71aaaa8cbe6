/*
 * Supplies SearchWorksModel instances for Dagger. Each get call builds a new model from the
 * IRepositoryManager the held provider returns at that moment, so the factory keeps no model and
 * nothing is cached.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchWorksModel_Factory implements Factory<SearchWorksModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchWorksModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchWorksModel get() {
    return new SearchWorksModel(repositoryManagerProvider.get());
  }

  public static SearchWorksModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchWorksModel_Factory(repositoryManagerProvider);
  }
}
