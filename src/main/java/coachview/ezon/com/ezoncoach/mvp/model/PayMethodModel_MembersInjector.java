/*
 * Writes the Application into PayMethodModel's package-private mApplication field. injectMembers
 * takes the value from the provider on each call, while the static injectMApplication lets callers
 * such as the factory pass a value directly.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodModel_MembersInjector implements MembersInjector<PayMethodModel> {
  private final Provider<Application> mApplicationProvider;

  public PayMethodModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayMethodModel> create(Provider<Application> mApplicationProvider) {
    return new PayMethodModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(PayMethodModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(PayMethodModel instance, Application mApplication) {
    // A direct field write, which works only because this class is in the model's package.
    instance.mApplication = mApplication;
  }
}
