/*
 * Assigns EnterPriseExcellentVideoModel's Gson and Application fields from providers.
 * injectMembers queries both providers on each call, and the static setters let the factory inject
 * values it has already fetched.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPriseExcellentVideoModel_MembersInjector
    implements MembersInjector<EnterPriseExcellentVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterPriseExcellentVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnterPriseExcellentVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnterPriseExcellentVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnterPriseExcellentVideoModel instance) {
    // Each call asks the providers again, so repeated injection can replace earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EnterPriseExcellentVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field directly, which requires the field to stay package-private in this package.
   */
  public static void injectMApplication(
      EnterPriseExcellentVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
