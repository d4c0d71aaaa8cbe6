/*
 * Fills EnterPriseAllVideoModel's Gson and Application fields. injectMembers pulls both values
 * from the held providers, while the static setters are also used by the factory right after
 * construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPriseAllVideoModel_MembersInjector
    implements MembersInjector<EnterPriseAllVideoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EnterPriseAllVideoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EnterPriseAllVideoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EnterPriseAllVideoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EnterPriseAllVideoModel instance) {
    // Gson is injected before Application; both setters write directly to the fields and do not
    // depend on each other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field from the same package, so the field has to stay visible to
   * this class.
   */
  public static void injectMGson(EnterPriseAllVideoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EnterPriseAllVideoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
