/*
 * Supplies EnterpriseZoneModel instances: the repository manager is injected through the
 * constructor and Gson and Application through field setters. create builds the factory from
 * providers, and newEnterpriseZoneModel gives a model with constructor injection only.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseZoneModel_Factory implements Factory<EnterpriseZoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Providers are stored unresolved and are only queried inside get.
   */
  public EnterpriseZoneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterpriseZoneModel get() {
    // The model is built before its fields can be set; Gson is injected first, then Application,
    // and each call returns a new model.
    EnterpriseZoneModel instance =
        new EnterpriseZoneModel(repositoryManagerProvider.get());
    EnterpriseZoneModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterpriseZoneModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnterpriseZoneModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterpriseZoneModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Field injection is skipped, so both injected fields stay null on this model.
   */
  public static EnterpriseZoneModel newEnterpriseZoneModel(IRepositoryManager repositoryManager) {
    return new EnterpriseZoneModel(repositoryManager);
  }
}
