/*
 * Sets the Gson and Application fields of a HomeCourseCardModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters.
 * HomeCourseCardModel_Factory calls those same setters right after construction, so both routes
 * fill the fields the same way.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCourseCardModel_MembersInjector implements MembersInjector<HomeCourseCardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCourseCardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeCourseCardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeCourseCardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeCourseCardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no check: a null argument leaves the field null, and a second call
   * replaces the first value.
   */
  public static void injectMGson(HomeCourseCardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeCourseCardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
