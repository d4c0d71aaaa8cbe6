/*
 * Provides PersonHomeContract.Model for a Dagger component: get() asks modelProvider for a
 * PersonHomeModel, passes it through PersonHomeModule.provideMainModel, which returns it as is,
 * and rejects a null result with a NullPointerException. create() constructs the factory;
 * proxyProvideMainModel applies the same check when a module and model are passed in.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonHomeModule_ProvideMainModelFactory
    implements Factory<PersonHomeContract.Model> {
  /**
   * Final and set once by the constructor, so every get() and the model it returns go through this
   * same module instance.
   */
  private final PersonHomeModule module;

  private final Provider<PersonHomeModel> modelProvider;

  public PersonHomeModule_ProvideMainModelFactory(
      PersonHomeModule module, Provider<PersonHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonHomeContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonHomeModule_ProvideMainModelFactory create(
      PersonHomeModule module, Provider<PersonHomeModel> modelProvider) {
    return new PersonHomeModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link PersonHomeModule#provideMainModel(PersonHomeModel)}. */
  public static PersonHomeContract.Model proxyProvideMainModel(
      PersonHomeModule instance, PersonHomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
