/*
 * Supplies SearchUserModel instances for Dagger. Each get call builds a new model from the
 * IRepositoryManager the held provider returns at that moment, so the factory keeps no model and
 * caches nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserModel_Factory implements Factory<SearchUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SearchUserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SearchUserModel get() {
    return new SearchUserModel(repositoryManagerProvider.get());
  }

  public static SearchUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SearchUserModel_Factory(repositoryManagerProvider);
  }
}
