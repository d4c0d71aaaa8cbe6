/*
 * Fills the two injected fields of an existing EpVideoMoreModel. It does this either through
 * injectMembers, which reads both providers, or through the static inject methods that the factory
 * calls with values it has already fetched.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpVideoMoreModel_MembersInjector implements MembersInjector<EpVideoMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EpVideoMoreModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EpVideoMoreModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {  
      return new EpVideoMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EpVideoMoreModel instance) {  
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works because the model's fields have no access modifier and
   * this class is in the same package.
   */
  public static void injectMGson(EpVideoMoreModel instance, Gson mGson) {  
    instance.mGson = mGson;
  }

  public static void injectMApplication(EpVideoMoreModel instance, Application mApplication) {  
    instance.mApplication = mApplication;
  }
}
