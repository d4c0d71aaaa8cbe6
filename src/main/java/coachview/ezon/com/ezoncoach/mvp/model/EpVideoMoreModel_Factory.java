/*
 * Builds EpVideoMoreModel for dependency injection in two steps. The constructor receives the
 * repository manager, and then the two field values are set through the static methods of
 * EpVideoMoreModel_MembersInjector.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpVideoMoreModel_Factory implements Factory<EpVideoMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpVideoMoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EpVideoMoreModel get() {  
    // Fields are set only after construction, so mGson and mApplication are still null while the
    // constructor runs.
    EpVideoMoreModel instance = new EpVideoMoreModel(repositoryManagerProvider.get());
    EpVideoMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EpVideoMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static EpVideoMoreModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
    return new EpVideoMoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with constructor injection only. mGson and mApplication stay null unless
   * something injects them afterwards.
   */
  public static EpVideoMoreModel newEpVideoMoreModel(IRepositoryManager repositoryManager) {  
    return new EpVideoMoreModel(repositoryManager);
  }
}
