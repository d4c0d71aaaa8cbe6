/*
 * Supplies PersonHomeModel instances to the dependency graph. get builds a new model from the
 * repository manager the provider returns, with no caching, and create wraps a provider in a new
 * factory.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PersonHomeModel_Factory implements Factory<PersonHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonHomeModel get() {
    // Returns a fresh instance on each call; buildContext still has to be called on it before any
    // request.
    return new PersonHomeModel(repositoryManagerProvider.get());
  }

  public static PersonHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonHomeModel_Factory(repositoryManagerProvider);
  }
}
