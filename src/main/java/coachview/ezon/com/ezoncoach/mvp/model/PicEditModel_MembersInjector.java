/*
 * Fills the mGson and mApplication fields of an already built PicEditModel from two Dagger
 * providers. The constructor or create stores the providers, and injectMembers takes one value
 * from each on every call. The two static helpers each make a single assignment, so they also work
 * without a provider.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicEditModel_MembersInjector implements MembersInjector<PicEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PicEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PicEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PicEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PicEditModel instance) {
    // Gson is set before Application, and the providers are asked again on every call, so an
    // instance gets whatever they return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PicEditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PicEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
