/*
 * Wraps a PersonHomeModule so that every get() returns whatever view that module holds, typed as
 * PersonHomeContract.View.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonHomeModule_ProvideMainViewFactory implements Factory<PersonHomeContract.View> {
  private final PersonHomeModule module;

  public PersonHomeModule_ProvideMainViewFactory(PersonHomeModule module) {
    this.module = module;
  }

  @Override
  public PersonHomeContract.View get() {
    // A null from provideMainView() is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonHomeModule_ProvideMainViewFactory create(PersonHomeModule module) {
    return new PersonHomeModule_ProvideMainViewFactory(module);
  }
}
