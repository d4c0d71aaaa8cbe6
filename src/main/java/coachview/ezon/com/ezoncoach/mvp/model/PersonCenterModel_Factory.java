/*
 * Supplies PersonCenterModel instances for dependency injection; each get call builds a new model
 * with the repository manager the provider returns at that moment. The model has no injected
 * fields, so no members step follows construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonCenterModel_Factory implements Factory<PersonCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonCenterModel get() {
    return new PersonCenterModel(repositoryManagerProvider.get());
  }

  public static PersonCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonCenterModel_Factory(repositoryManagerProvider);
  }
}
