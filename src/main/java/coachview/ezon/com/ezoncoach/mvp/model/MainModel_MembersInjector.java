/*
 * Assigns a Gson from its provider to MainModel's package-visible mGson field. It does this
 * through injectMembers for an existing instance, or through the static injectMGson that
 * MainModel_Factory calls after construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModel_MembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> mGsonProvider;

  public MainModel_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<MainModel> create(Provider<Gson> mGsonProvider) {
    return new MainModel_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(MainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
