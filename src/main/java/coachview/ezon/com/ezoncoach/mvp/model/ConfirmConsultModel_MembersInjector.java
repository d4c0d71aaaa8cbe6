/*
 * Sets ConfirmConsultModel's injected Application field, either from a held provider through
 * injectMembers or directly through the static method that the factory calls.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmConsultModel_MembersInjector
    implements MembersInjector<ConfirmConsultModel> {
  private final Provider<Application> mApplicationProvider;

  public ConfirmConsultModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConfirmConsultModel> create(
      Provider<Application> mApplicationProvider) {
    return new ConfirmConsultModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(ConfirmConsultModel instance) {
    // The provider is queried on every call, so each injection may receive whatever instance the
    // provider returns at that moment.
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, so that field cannot be made private while this
   * class assigns it from the same package.
   */
  public static void injectMApplication(
      ConfirmConsultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
