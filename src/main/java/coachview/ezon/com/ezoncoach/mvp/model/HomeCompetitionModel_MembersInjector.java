/*
 * Fills the injected fields of an existing HomeCompetitionModel: injectMembers reads one value
 * from each provider and passes it to the static setters, which the factory also calls directly.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCompetitionModel_MembersInjector
    implements MembersInjector<HomeCompetitionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCompetitionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeCompetitionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeCompetitionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call reads both providers again, Gson first.
   */
  @Override
  public void injectMembers(HomeCompetitionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class
   * sits in the same package.
   */
  public static void injectMGson(HomeCompetitionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeCompetitionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
