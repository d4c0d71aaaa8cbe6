/*
 * Factory that produces EpNotifyModel instances from three providers: get() constructs with the
 * repository manager and then injects Gson and the Application via EpNotifyModel_MembersInjector's
 * static methods.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpNotifyModel_Factory implements Factory<EpNotifyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpNotifyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EpNotifyModel get() {
    // A new model per call; the providers are queried each time, so the model receives whatever
    // they return at this moment.
    EpNotifyModel instance = new EpNotifyModel(repositoryManagerProvider.get());
    EpNotifyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EpNotifyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EpNotifyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    return new EpNotifyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static EpNotifyModel newEpNotifyModel(IRepositoryManager repositoryManager) {
    return new EpNotifyModel(repositoryManager);
  }
}
