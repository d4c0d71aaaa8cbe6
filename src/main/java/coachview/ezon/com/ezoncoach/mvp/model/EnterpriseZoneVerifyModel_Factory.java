/*
 * Dagger factory for EnterpriseZoneVerifyModel: it keeps one provider per dependency and, on each
 * get(), builds the model through its constructor and then fills its two injected fields through
 * the members injector's static setters.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterpriseZoneVerifyModel_Factory
    implements Factory<EnterpriseZoneVerifyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseZoneVerifyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EnterpriseZoneVerifyModel get() {
    // Construction comes first and field injection second, so mGson and mApplication are null
    // until the next two lines run; a new model is built on every call.
    EnterpriseZoneVerifyModel instance = new EnterpriseZoneVerifyModel(repositoryManagerProvider.get());
    EnterpriseZoneVerifyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EnterpriseZoneVerifyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EnterpriseZoneVerifyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    return new EnterpriseZoneVerifyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection, so mGson and mApplication stay null unless something
   * injects them later.
   */
  public static EnterpriseZoneVerifyModel newEnterpriseZoneVerifyModel(
     IRepositoryManager repositoryManager) {
    return new EnterpriseZoneVerifyModel(repositoryManager);
  }
}
