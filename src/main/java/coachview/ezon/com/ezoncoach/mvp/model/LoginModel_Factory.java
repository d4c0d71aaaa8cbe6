/*
 * Supplies LoginModel objects to Dagger: each get call takes a repository manager from the
 * provider given at creation and passes it to a new LoginModel, so this factory caches no model of
 * its own.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LoginModel get() {
    return new LoginModel(repositoryManagerProvider.get());
  }

  public static LoginModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LoginModel_Factory(repositoryManagerProvider);
  }
}
