/*
 * Dagger factory for the RegContract.Model binding. Each get() draws a RegModel from the stored
 * provider, runs it through the module's provideMainModel and returns it after a null check. The
 * static create builds a factory, and the proxy method performs the same provide step with a
 * module and model the caller passes.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegModule_ProvideMainModelFactory implements Factory<RegContract.Model> {
  private final RegModule module;

  private final Provider<RegModel> modelProvider;

  public RegModule_ProvideMainModelFactory(RegModule module, Provider<RegModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * checkNotNull turns a null result from the module into a NullPointerException with this
   * message, since the provide method is non-nullable.
   */
  @Override
  public RegContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegModule_ProvideMainModelFactory create(RegModule module,
      Provider<RegModel> modelProvider) {
    return new RegModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Same null-checked provide step as get(), taking the module and model as arguments instead of
   * from fields.
   */
  public static RegContract.Model proxyProvideMainModel(RegModule instance, RegModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
