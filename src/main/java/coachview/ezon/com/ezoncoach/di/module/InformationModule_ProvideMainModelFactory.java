/*
 * Dagger Factory for InformationContract.Model. get() takes an InformationModel from
 * modelProvider, routes it through InformationModule.provideMainModel and throws a
 * NullPointerException with the shown message when the result is null. create builds the factory
 * from a module and provider, and the static proxy runs the same checked call for a caller that
 * already has a model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InformationModule_ProvideMainModelFactory
    implements Factory<InformationContract.Model> {
  private final InformationModule module;

  private final Provider<InformationModel> modelProvider;

  public InformationModule_ProvideMainModelFactory(
      InformationModule module, Provider<InformationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InformationContract.Model get() {
    // The provider is asked on every call; this factory stores no result between calls.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InformationModule_ProvideMainModelFactory create(
      InformationModule module, Provider<InformationModel> modelProvider) {
    return new InformationModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link InformationModule#provideMainModel(InformationModel)}. */
  public static InformationContract.Model proxyProvideMainModel(
      InformationModule instance, InformationModel model) {
    // Accepts the model directly rather than from a provider, applying the same null check.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
