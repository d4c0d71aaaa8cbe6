/*
 * Injects the Gson and Application fields of a HomeMsgModel that already exists. injectMembers
 * takes one value from each provider per call and passes it to the static setters.
 * HomeMsgModel_Factory calls the same setters after construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMsgModel_MembersInjector implements MembersInjector<HomeMsgModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMsgModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeMsgModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeMsgModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeMsgModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write with no checks, so calling it again replaces the earlier Gson.
   */
  public static void injectMGson(HomeMsgModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeMsgModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
