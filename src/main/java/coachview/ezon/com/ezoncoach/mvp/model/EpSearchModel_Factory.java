/*
 * Builds EpSearchModel from three providers: get() calls the constructor with the repository
 * manager, then writes the Gson and Application fields through EpSearchModel_MembersInjector's
 * static setters.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpSearchModel_Factory implements Factory<EpSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EpSearchModel get() {
    // A new model is created on every call, and its fields are null until the two setter calls
    // that follow have run.
    EpSearchModel instance = new EpSearchModel(repositoryManagerProvider.get());
    EpSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EpSearchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static EpSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    return new EpSearchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication remain null unless injected
   * separately.
   */
  public static EpSearchModel newEpSearchModel(IRepositoryManager repositoryManager) {
    return new EpSearchModel(repositoryManager);
  }
}
