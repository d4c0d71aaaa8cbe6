/*
 * Implements Factory for MainPageContract.Model: get() takes a MainPageModel from modelProvider
 * and passes it through MainPageModule.provideMainModel, which returns its argument unchanged,
 * then null-checks the result. create() builds the factory; proxyProvideMainModel does the
 * null-checked call on a given module and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPageModule_ProvideMainModelFactory
    implements Factory<MainPageContract.Model> {
  private final MainPageModule module;

  private final Provider<MainPageModel> modelProvider;

  public MainPageModule_ProvideMainModelFactory(
      MainPageModule module, Provider<MainPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPageContract.Model get() {
    // Since provideMainModel returns its argument as is, this check fails only when modelProvider
    // itself yields null, raising a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainPageModule_ProvideMainModelFactory create(
      MainPageModule module, Provider<MainPageModel> modelProvider) {
    return new MainPageModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainPageModule#provideMainModel(MainPageModel)}. */
  public static MainPageContract.Model proxyProvideMainModel(
      MainPageModule instance, MainPageModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
