/*
 * Produces PersonCenterContract.View for Dagger by calling provideMainView() on the stored
 * PersonCenterModule each time get() runs.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonCenterModule_ProvideMainViewFactory implements Factory<PersonCenterContract.View> {
  private final PersonCenterModule module;

  public PersonCenterModule_ProvideMainViewFactory(PersonCenterModule module) {
    this.module = module;
  }

  @Override
  public PersonCenterContract.View get() {
    // checkNotNull throws a NullPointerException here when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonCenterModule_ProvideMainViewFactory create(PersonCenterModule module) {
    return new PersonCenterModule_ProvideMainViewFactory(module);
  }
}
