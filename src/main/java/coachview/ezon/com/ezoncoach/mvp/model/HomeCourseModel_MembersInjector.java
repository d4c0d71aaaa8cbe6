/*
 * Fills the Gson and Application fields of a HomeCourseModel that already exists. injectMembers
 * takes one value from each provider per call and hands it to the static setters.
 * HomeCourseModel_Factory also uses those setters right after construction, so both routes assign
 * the fields the same way.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCourseModel_MembersInjector implements MembersInjector<HomeCourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeCourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeCourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeCourseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly and checks nothing, so null is stored as given.
   */
  public static void injectMGson(HomeCourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeCourseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
