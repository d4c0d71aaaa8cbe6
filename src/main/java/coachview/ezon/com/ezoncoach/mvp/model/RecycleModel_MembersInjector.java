/*
 * Sets the package-private mGson field of an existing RecycleModel, either from its own provider
 * in injectMembers or with a given Gson through the static injectMGson, which the factory calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecycleModel_MembersInjector implements MembersInjector<RecycleModel> {
  private final Provider<Gson> mGsonProvider;

  public RecycleModel_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<RecycleModel> create(Provider<Gson> mGsonProvider) {
    return new RecycleModel_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(RecycleModel instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(RecycleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
