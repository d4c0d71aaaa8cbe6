/*
 * Dagger factory for MyCourseModel that builds it in two steps. get() first calls the constructor
 * with the repository manager, then sets the mApplication field through the members injector. Each
 * call takes fresh values from both providers and returns a new instance. newMyCourseModel exposes
 * the constructor step alone, and create wraps the two providers.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCourseModel_Factory implements Factory<MyCourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCourseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyCourseModel get() {
    // Construction comes before member injection, so mApplication is not available until this
    // method returns the instance.
    MyCourseModel instance = newMyCourseModel(repositoryManagerProvider.get());
    MyCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCourseModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static MyCourseModel newMyCourseModel(IRepositoryManager repositoryManager) {
    return new MyCourseModel(repositoryManager);
  }
}
