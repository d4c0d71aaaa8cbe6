/*
 * Fills the two injected fields of an existing EnterpriseZoneVerifyModel: injectMembers draws one
 * value from each provider and hands it to the static setters, which the model's factory also
 * calls directly after construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterpriseZoneVerifyModel_MembersInjector implements MembersInjector<EnterpriseZoneVerifyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterpriseZoneVerifyModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Same as calling the constructor; it only returns the instance typed as MembersInjector.
   */
  public static MembersInjector<EnterpriseZoneVerifyModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EnterpriseZoneVerifyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnterpriseZoneVerifyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly with no null check, overwriting whatever the model held before.
   */
  public static void injectMGson(
      EnterpriseZoneVerifyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnterpriseZoneVerifyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
