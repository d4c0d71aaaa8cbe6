/*
 * Dagger Factory for ExpertsContract.Model. get() fetches an ExpertsModel from the provider,
 * passes it through ExpertsModule.provideMainModel and throws a NullPointerException when null
 * comes back. create builds the factory, and the static proxy applies the same checked call to a
 * model the caller supplies.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertsModule_ProvideMainModelFactory
    implements Factory<ExpertsContract.Model> {
  private final ExpertsModule module;

  private final Provider<ExpertsModel> modelProvider;

  public ExpertsModule_ProvideMainModelFactory(
      ExpertsModule module, Provider<ExpertsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertsContract.Model get() {
    // modelProvider is asked again on every get(); the factory holds no result.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertsModule_ProvideMainModelFactory create(
      ExpertsModule module, Provider<ExpertsModel> modelProvider) {
    return new ExpertsModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link ExpertsModule#provideMainModel(ExpertsModel)}. */
  public static ExpertsContract.Model proxyProvideMainModel(
      ExpertsModule instance, ExpertsModel model) {
    // The model comes from the caller rather than a provider, and the same null check applies.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
