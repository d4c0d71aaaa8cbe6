/*
 * Dagger factory that builds a new MainPageModel on every get(), taking the repository manager
 * from its provider each time; create is the static entry point the generated component calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPageModel_Factory implements Factory<MainPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainPageModel get() {
    return new MainPageModel(repositoryManagerProvider.get());
  }

  public static MainPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainPageModel_Factory(repositoryManagerProvider);
  }
}
