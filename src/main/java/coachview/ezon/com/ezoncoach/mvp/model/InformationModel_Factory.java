/*
 * Builds InformationModel through its constructor alone. Each get() takes a repository manager
 * from the provider and creates a new model with no field injection step, so context and listener
 * stay unset until buildContext is called.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationModel_Factory implements Factory<InformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public InformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public InformationModel get() {
    return new InformationModel(repositoryManagerProvider.get());
  }

  public static InformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new InformationModel_Factory(repositoryManagerProvider);
  }
}
