/*
 * Dagger factory for the RegSetPwdContract.Model binding. On every get() it asks the provider for
 * a RegSetPwdModel, passes it through the module's provideMainModel and returns the result after
 * checking it is not null. The static create builds a factory from module and provider, and the
 * proxy method repeats the provide step on objects the caller holds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegSetPwdModule_ProvideMainModelFactory implements Factory<RegSetPwdContract.Model> {
  private final RegSetPwdModule module;

  private final Provider<RegSetPwdModel> modelProvider;

  public RegSetPwdModule_ProvideMainModelFactory(RegSetPwdModule module,
      Provider<RegSetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null from provideMainModel makes checkNotNull throw a NullPointerException with this
   * message, as the binding is not declared nullable.
   */
  @Override
  public RegSetPwdContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegSetPwdModule_ProvideMainModelFactory create(RegSetPwdModule module,
      Provider<RegSetPwdModel> modelProvider) {
    return new RegSetPwdModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Runs the same non-null provide call as get(), but on a module instance and model supplied by
   * the caller instead of the stored provider.
   */
  public static RegSetPwdContract.Model proxyProvideMainModel(RegSetPwdModule instance,
      RegSetPwdModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
