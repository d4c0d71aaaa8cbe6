/*
 * Dagger Factory yielding FineContract.Model. get() takes a FineModel from the provider, routes it
 * through FineModule.provideMainModel and throws a NullPointerException when null is returned.
 * create wraps a module and provider, and the static proxy does the same checked call for a model
 * already held.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FineModule_ProvideMainModelFactory implements Factory<FineContract.Model> {
  private final FineModule module;

  private final Provider<FineModel> modelProvider;

  public FineModule_ProvideMainModelFactory(FineModule module, Provider<FineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FineContract.Model get() {
    // Every call asks the provider afresh; no value is stored here.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FineModule_ProvideMainModelFactory create(
      FineModule module, Provider<FineModel> modelProvider) {
    return new FineModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link FineModule#provideMainModel(FineModel)}. */
  public static FineContract.Model proxyProvideMainModel(FineModule instance, FineModel model) {
    // Skips the provider but keeps the null check.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
