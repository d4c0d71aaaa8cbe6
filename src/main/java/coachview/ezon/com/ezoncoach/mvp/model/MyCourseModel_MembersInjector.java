/*
 * Dagger members injector that sets MyCourseModel's mApplication field from its provider. The
 * static injectMApplication is also called directly by MyCourseModel_Factory after it constructs
 * the model.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCourseModel_MembersInjector implements MembersInjector<MyCourseModel> {
  private final Provider<Application> mApplicationProvider;

  public MyCourseModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyCourseModel> create(Provider<Application> mApplicationProvider) {
    return new MyCourseModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(MyCourseModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(MyCourseModel instance, Application mApplication) {
    // Assigns the field directly, which works only while mApplication stays non-private and in
    // this package.
    instance.mApplication = mApplication;
  }
}
