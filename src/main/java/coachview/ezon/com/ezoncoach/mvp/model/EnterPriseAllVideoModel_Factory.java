/*
 * Produces EnterPriseAllVideoModel instances by combining constructor injection of the repository
 * manager with field injection of Gson and Application. create wraps the three providers, get
 * assembles a fresh model from them, and newEnterPriseAllVideoModel builds one with constructor
 * injection only.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPriseAllVideoModel_Factory implements Factory<EnterPriseAllVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public EnterPriseAllVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterPriseAllVideoModel get() {
    // The model must exist before its fields can be set, so construction comes first, then Gson,
    // then Application; each call builds a new instance.
    EnterPriseAllVideoModel instance =
        new EnterPriseAllVideoModel(repositoryManagerProvider.get());
    EnterPriseAllVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterPriseAllVideoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static entry point that simply forwards the three providers to the constructor.
   */
  public static EnterPriseAllVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterPriseAllVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the returned model.
   */
  public static EnterPriseAllVideoModel newEnterPriseAllVideoModel(
      IRepositoryManager repositoryManager) {
    return new EnterPriseAllVideoModel(repositoryManager);
  }
}
