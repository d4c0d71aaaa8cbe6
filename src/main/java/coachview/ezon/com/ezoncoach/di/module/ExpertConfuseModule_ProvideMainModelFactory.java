/*
 * Dagger Factory for the ExpertConfuse contract model. get() takes an ExpertConfuseModel from the
 * injected provider, passes it through the module's provideMainModel, and turns a null result into
 * a NullPointerException carrying the message shown. The static create and proxy methods let
 * callers build the factory, or reuse the same null-checked path when they already hold a model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertConfuseModule_ProvideMainModelFactory
    implements Factory<ExpertConfuseContract.Model> {
  private final ExpertConfuseModule module;

  private final Provider<ExpertConfuseModel> modelProvider;

  public ExpertConfuseModule_ProvideMainModelFactory(
      ExpertConfuseModule module, Provider<ExpertConfuseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertConfuseContract.Model get() {
    // Each get() asks the provider again; the factory keeps no result of its own.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertConfuseModule_ProvideMainModelFactory create(
      ExpertConfuseModule module, Provider<ExpertConfuseModel> modelProvider) {
    return new ExpertConfuseModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link ExpertConfuseModule#provideMainModel(ExpertConfuseModel)}. */
  public static ExpertConfuseContract.Model proxyProvideMainModel(
      ExpertConfuseModule instance, ExpertConfuseModel model) {
    // Bypasses the provider because the caller passes the model in, but the null check is the same
    // as in get().
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
