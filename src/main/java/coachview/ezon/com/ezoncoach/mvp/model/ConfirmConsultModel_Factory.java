/*
 * Builds fully injected ConfirmConsultModel instances: get constructs each model with the
 * repository manager, then sets its Application field through the members injector.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmConsultModel_Factory implements Factory<ConfirmConsultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConfirmConsultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConfirmConsultModel get() {
    // The constructor runs first and field injection second, because the field can only be set on
    // an existing instance; each call to get creates a new model and queries both providers again.
    ConfirmConsultModel instance =
        new ConfirmConsultModel(repositoryManagerProvider.get());
    ConfirmConsultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConfirmConsultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConfirmConsultModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a model without field injection, so its mApplication stays null unless it is set
   * separately.
   */
  public static ConfirmConsultModel newConfirmConsultModel(IRepositoryManager repositoryManager) {
    return new ConfirmConsultModel(repositoryManager);
  }
}
