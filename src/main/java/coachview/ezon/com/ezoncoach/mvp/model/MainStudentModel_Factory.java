/*
 * Dagger factory that builds a new MainStudentModel on every get(), taking the repository manager
 * from its provider each time; create is the static entry point the generated component calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStudentModel_Factory implements Factory<MainStudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainStudentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainStudentModel get() {
    return new MainStudentModel(repositoryManagerProvider.get());
  }

  public static MainStudentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainStudentModel_Factory(repositoryManagerProvider);
  }
}
