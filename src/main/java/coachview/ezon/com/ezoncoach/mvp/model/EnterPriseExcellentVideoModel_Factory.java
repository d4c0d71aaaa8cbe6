/*
 * Creates EnterPriseExcellentVideoModel instances in two steps: the repository manager goes to the
 * constructor, and then Gson and Application are set through the members injector. create wraps
 * the providers, and newEnterPriseExcellentVideoModel offers construction without the field step.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPriseExcellentVideoModel_Factory
    implements Factory<EnterPriseExcellentVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Keeps the three providers for later; none of them is queried here.
   */
  public EnterPriseExcellentVideoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterPriseExcellentVideoModel get() {
    // Field injection needs a constructed model, so the constructor runs before the Gson and
    // Application setters, and every call yields a separate instance.
    EnterPriseExcellentVideoModel instance =
        new EnterPriseExcellentVideoModel(repositoryManagerProvider.get());
    EnterPriseExcellentVideoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterPriseExcellentVideoModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut that returns a factory over the given providers.
   */
  public static EnterPriseExcellentVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterPriseExcellentVideoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are still null, because field injection is
   * not performed here.
   */
  public static EnterPriseExcellentVideoModel newEnterPriseExcellentVideoModel(
      IRepositoryManager repositoryManager) {
    return new EnterPriseExcellentVideoModel(repositoryManager);
  }
}
