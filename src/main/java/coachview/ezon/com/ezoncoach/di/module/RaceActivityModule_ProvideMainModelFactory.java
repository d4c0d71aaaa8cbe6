/*
 * Dagger factory for the RaceActivityContract.Model binding. Each get() fetches a
 * RaceActivityModel from the held provider, routes it through the module's provideMainModel and
 * returns it after a null check. create builds a factory from a module and provider. The proxy
 * method lets callers repeat the provide step with an instance and model they already have.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RaceActivityModule_ProvideMainModelFactory implements Factory<RaceActivityContract.Model> {
  private final RaceActivityModule module;

  private final Provider<RaceActivityModel> modelProvider;

  public RaceActivityModule_ProvideMainModelFactory(RaceActivityModule module,
      Provider<RaceActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module hands back null,
   * since a non-nullable provide method must always return a value.
   */
  @Override
  public RaceActivityContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RaceActivityModule_ProvideMainModelFactory create(RaceActivityModule module,
      Provider<RaceActivityModel> modelProvider) {
    return new RaceActivityModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Does the same null-checked call as get(), but takes the module and model from the caller
   * rather than from the stored fields.
   */
  public static RaceActivityContract.Model proxyProvideMainModel(RaceActivityModule instance,
      RaceActivityModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
