/*
 * Sets LogoutAccountModel's package-visible mApplication field from a provider. It does this
 * either on an existing instance through injectMembers, or directly through the static
 * injectMApplication that the factory calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutAccountModel_MembersInjector implements MembersInjector<LogoutAccountModel> {
  private final Provider<Application> mApplicationProvider;

  public LogoutAccountModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogoutAccountModel> create(
      Provider<Application> mApplicationProvider) {
    return new LogoutAccountModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(LogoutAccountModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment. It overwrites any value already there, including a value that
   * onDestroy cleared.
   */
  public static void injectMApplication(LogoutAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
