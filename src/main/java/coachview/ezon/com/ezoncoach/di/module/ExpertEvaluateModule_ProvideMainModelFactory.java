/*
 * Dagger Factory for ExpertEvaluateContract.Model. On get() it takes an ExpertEvaluateModel from
 * the provider, hands it to the module's provideMainModel, and throws a NullPointerException with
 * the shown message when the result is null. The static create wraps a module and provider in a
 * new factory, and the proxy applies the same checked call to a model the caller already has.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertEvaluateModule_ProvideMainModelFactory
    implements Factory<ExpertEvaluateContract.Model> {
  private final ExpertEvaluateModule module;

  private final Provider<ExpertEvaluateModel> modelProvider;

  public ExpertEvaluateModule_ProvideMainModelFactory(
      ExpertEvaluateModule module, Provider<ExpertEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertEvaluateContract.Model get() {
    // No result is kept here; each call fetches from modelProvider anew.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertEvaluateModule_ProvideMainModelFactory create(
      ExpertEvaluateModule module, Provider<ExpertEvaluateModel> modelProvider) {
    return new ExpertEvaluateModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link ExpertEvaluateModule#provideMainModel(ExpertEvaluateModel)}. */
  public static ExpertEvaluateContract.Model proxyProvideMainModel(
      ExpertEvaluateModule instance, ExpertEvaluateModel model) {
    // Takes the model as an argument instead of from a provider, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
