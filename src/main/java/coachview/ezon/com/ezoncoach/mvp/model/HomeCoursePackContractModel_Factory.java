/*
 * Dagger Factory that produces HomeCoursePackContractModel. get() builds the model from a
 * repository manager supplied by the first provider, then sets its Gson and Application fields
 * through HomeCoursePackContractModel_MembersInjector. Each get() calls all three providers again,
 * so whether two models share a Gson or Application is decided by those providers, not here.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCoursePackContractModel_Factory implements Factory<HomeCoursePackContractModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCoursePackContractModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeCoursePackContractModel get() {
    // The setters write into this object, so it has to be constructed before either injection
    // call.
    HomeCoursePackContractModel instance = new HomeCoursePackContractModel(repositoryManagerProvider.get());
    HomeCoursePackContractModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeCoursePackContractModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeCoursePackContractModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeCoursePackContractModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: the model returned here has null Gson and Application fields until
   * something assigns them.
   */
  public static HomeCoursePackContractModel newHomeCoursePackContractModel(IRepositoryManager repositoryManager) {
    return new HomeCoursePackContractModel(repositoryManager);
  }
}
