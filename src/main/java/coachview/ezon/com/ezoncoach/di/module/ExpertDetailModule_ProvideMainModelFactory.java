/*
 * Dagger Factory that yields ExpertDetailContract.Model. get() pulls a model from modelProvider,
 * routes it through ExpertDetailModule.provideMainModel and fails with a NullPointerException if
 * that returns null. create builds the factory from a module and provider, and the static proxy
 * runs the same checked call for a caller that already holds a model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertDetailModule_ProvideMainModelFactory
    implements Factory<ExpertDetailContract.Model> {
  private final ExpertDetailModule module;

  private final Provider<ExpertDetailModel> modelProvider;

  public ExpertDetailModule_ProvideMainModelFactory(
      ExpertDetailModule module, Provider<ExpertDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExpertDetailContract.Model get() {
    // The provider is queried on every call, so this factory stores nothing between calls.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertDetailModule_ProvideMainModelFactory create(
      ExpertDetailModule module, Provider<ExpertDetailModel> modelProvider) {
    return new ExpertDetailModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link ExpertDetailModule#provideMainModel(ExpertDetailModel)}. */
  public static ExpertDetailContract.Model proxyProvideMainModel(
      ExpertDetailModule instance, ExpertDetailModel model) {
    // Same null check as get(), but the model comes from the argument rather than from a provider.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
