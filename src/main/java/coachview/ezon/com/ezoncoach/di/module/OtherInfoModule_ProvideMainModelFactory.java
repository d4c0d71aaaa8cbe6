/*
 * Builds OtherInfoContract.Model for a Dagger component: get() takes an OtherInfoModel from
 * modelProvider, passes it through OtherInfoModule.provideMainModel, which returns it unchanged,
 * and rejects null with a NullPointerException. create() constructs the factory;
 * proxyProvideMainModel runs the same check on a module and model handed in.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherInfoModule_ProvideMainModelFactory
    implements Factory<OtherInfoContract.Model> {
  private final OtherInfoModule module;

  /**
   * Consulted on each get(), so the factory holds no model itself and the provider's scope decides
   * reuse.
   */
  private final Provider<OtherInfoModel> modelProvider;

  public OtherInfoModule_ProvideMainModelFactory(
      OtherInfoModule module, Provider<OtherInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OtherInfoContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OtherInfoModule_ProvideMainModelFactory create(
      OtherInfoModule module, Provider<OtherInfoModel> modelProvider) {
    return new OtherInfoModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link OtherInfoModule#provideMainModel(OtherInfoModel)}. */
  public static OtherInfoContract.Model proxyProvideMainModel(
      OtherInfoModule instance, OtherInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
