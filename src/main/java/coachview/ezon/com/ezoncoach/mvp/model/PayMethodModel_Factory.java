/*
 * Builds PayMethodModel instances in two steps: the constructor gets the repository manager, and
 * then the Application is written into the mApplication field through
 * PayMethodModel_MembersInjector. Each get call makes a new model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMethodModel_Factory implements Factory<PayMethodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PayMethodModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PayMethodModel get() {
    PayMethodModel instance = new PayMethodModel(repositoryManagerProvider.get());
    // The field is set only after construction, so the constructor cannot use mApplication.
    PayMethodModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PayMethodModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PayMethodModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Builds a model without the field step, so mApplication stays null on the returned instance.
   */
  public static PayMethodModel newPayMethodModel(IRepositoryManager repositoryManager) {
    return new PayMethodModel(repositoryManager);
  }
}
