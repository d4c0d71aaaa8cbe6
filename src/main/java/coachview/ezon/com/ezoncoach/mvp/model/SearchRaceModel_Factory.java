/*
 * Supplies SearchRaceModel instances for Dagger. Each get call builds a new model from the
 * IRepositoryManager the held provider returns at that moment, so nothing is cached between calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRaceModel_Factory implements Factory<SearchRaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchRaceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchRaceModel get() {
    return new SearchRaceModel(repositoryManagerProvider.get());
  }

  public static SearchRaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchRaceModel_Factory(repositoryManagerProvider);
  }
}
