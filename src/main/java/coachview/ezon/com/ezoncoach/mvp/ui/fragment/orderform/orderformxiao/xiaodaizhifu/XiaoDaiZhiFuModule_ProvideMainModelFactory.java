/*
 * Dagger factory for the contract model, which asks the module to turn the concrete model into
 * XiaoDaiZhiFuContract.Model. Both the instance path and the static path refuse a null result.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XiaoDaiZhiFuModule_ProvideMainModelFactory
    implements Factory<XiaoDaiZhiFuContract.Model> {
  private final XiaoDaiZhiFuModule module;

  private final Provider<XiaoDaiZhiFuModel> modelProvider;

  public XiaoDaiZhiFuModule_ProvideMainModelFactory(
      XiaoDaiZhiFuModule module, Provider<XiaoDaiZhiFuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XiaoDaiZhiFuContract.Model get() {
    // Gets a model from the provider, passes it through the module method, and throws a
    // NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static XiaoDaiZhiFuModule_ProvideMainModelFactory create(
      XiaoDaiZhiFuModule module, Provider<XiaoDaiZhiFuModel> modelProvider) {
    return new XiaoDaiZhiFuModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Runs the module method on an instance and model the caller passes in, with the same null
   * check, and uses no providers.
   */
  public static XiaoDaiZhiFuContract.Model proxyProvideMainModel(
      XiaoDaiZhiFuModule instance, XiaoDaiZhiFuModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
