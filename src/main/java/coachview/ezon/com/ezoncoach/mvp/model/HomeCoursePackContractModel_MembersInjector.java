/*
 * Sets the Gson and Application fields of a HomeCoursePackContractModel that is already
 * constructed. injectMembers fetches one value from each provider per call and passes it through
 * the static setters. HomeCoursePackContractModel_Factory calls the same setters directly after
 * construction, so field injection works the same way on both routes.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCoursePackContractModel_MembersInjector implements MembersInjector<HomeCoursePackContractModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeCoursePackContractModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeCoursePackContractModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeCoursePackContractModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeCoursePackContractModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the field with no null or duplicate check, so a second call overwrites
   * the first value.
   */
  public static void injectMGson(HomeCoursePackContractModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeCoursePackContractModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
