/*
 * Fills the Application field of an existing VideoDetailModel. injectMembers pulls a value from
 * the provider on each call, and the static injectMApplication writes it straight into the
 * package-visible field. That static method is also how the factory in this package sets the field
 * after construction.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailModel_MembersInjector implements MembersInjector<VideoDetailModel> {
  private final Provider<Application> mApplicationProvider;

  public VideoDetailModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoDetailModel> create(
      Provider<Application> mApplicationProvider) {
    return new VideoDetailModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoDetailModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(
      VideoDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
