/*
 * Dagger factory that turns three providers into a ready EpManageStaffModel: get() constructs it
 * with the repository manager, then sets its Gson and Application fields through
 * EpManageStaffModel_MembersInjector's static setters.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpManageStaffModel_Factory implements Factory<EpManageStaffModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpManageStaffModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EpManageStaffModel get() {
    // Every call creates a fresh model; the fields are set only after the constructor returns, so
    // the constructor cannot use them.
    EpManageStaffModel instance = new EpManageStaffModel(repositoryManagerProvider.get());
    EpManageStaffModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EpManageStaffModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static EpManageStaffModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider
  ) {
    return new EpManageStaffModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain construction with no field injection; a model made this way has null mGson and
   * mApplication until injected.
   */
  public static EpManageStaffModel newEpManageStaffModel(IRepositoryManager repositoryManager) {
    return new EpManageStaffModel(repositoryManager);
  }
}
