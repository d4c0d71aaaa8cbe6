/*
 * Supplies PersonCenterContract.Model to a Dagger component. get() obtains a PersonCenterModel
 * from modelProvider, hands it to PersonCenterModule.provideMainModel, which returns it unchanged,
 * and throws a NullPointerException with the message below if the result is null. create() builds
 * the factory from module and provider; proxyProvideMainModel does the checked call on a given
 * module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonCenterModule_ProvideMainModelFactory
    implements Factory<PersonCenterContract.Model> {
  private final PersonCenterModule module;

  private final Provider<PersonCenterModel> modelProvider;

  public PersonCenterModule_ProvideMainModelFactory(
      PersonCenterModule module, Provider<PersonCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonCenterContract.Model get() {
    // The provider is read first, then the module; since provideMainModel returns its argument,
    // only a null from the provider trips this check.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonCenterModule_ProvideMainModelFactory create(
      PersonCenterModule module, Provider<PersonCenterModel> modelProvider) {
    return new PersonCenterModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link PersonCenterModule#provideMainModel(PersonCenterModel)}. */
  public static PersonCenterContract.Model proxyProvideMainModel(
      PersonCenterModule instance, PersonCenterModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
