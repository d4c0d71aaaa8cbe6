/*
 * Sets Gson and the Application on an existing EpSearchModel; injectMembers draws one value from
 * each provider and passes it to the static setters, which EpSearchModel_Factory also calls after
 * construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpSearchModel_MembersInjector implements MembersInjector<EpSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpSearchModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EpSearchModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EpSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks the providers again and overwrites both fields, so a second injection replaces
   * the first values.
   */
  @Override
  public void injectMembers(EpSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectMGson(EpSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EpSearchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
