/*
 * Dagger Factory for the activity-scoped HomeMsgModel. get() constructs it from a repository
 * manager taken from the first provider, then injects Gson and Application with
 * HomeMsgModel_MembersInjector's static setters. Context and listener are not injected and stay
 * null until buildContext is called.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMsgModel_Factory implements Factory<HomeMsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMsgModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeMsgModel get() {
    // The object must exist before the two field setters can write into it.
    HomeMsgModel instance = new HomeMsgModel(repositoryManagerProvider.get());
    HomeMsgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeMsgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeMsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeMsgModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with no field injection, so Gson, Application, context and listener are all
   * null.
   */
  public static HomeMsgModel newHomeMsgModel(IRepositoryManager repositoryManager) {
    return new HomeMsgModel(repositoryManager);
  }
}
