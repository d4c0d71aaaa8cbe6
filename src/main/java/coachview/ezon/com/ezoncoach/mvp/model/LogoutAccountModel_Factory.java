/*
 * Creates LogoutAccountModel for Dagger in two steps. It constructs the model with an
 * IRepositoryManager from its provider, then sets the mApplication field through the members
 * injector. Both providers are queried on every get call, so each call yields a new, fully
 * injected model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutAccountModel_Factory implements Factory<LogoutAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LogoutAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LogoutAccountModel get() {
    // Field injection has to follow construction, because mApplication is not a constructor
    // parameter.
    LogoutAccountModel instance = newLogoutAccountModel(repositoryManagerProvider.get());
    LogoutAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LogoutAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LogoutAccountModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Static construction helper that get uses, and that needs no factory instance.
   */
  public static LogoutAccountModel newLogoutAccountModel(IRepositoryManager repositoryManager) {
    return new LogoutAccountModel(repositoryManager);
  }
}
