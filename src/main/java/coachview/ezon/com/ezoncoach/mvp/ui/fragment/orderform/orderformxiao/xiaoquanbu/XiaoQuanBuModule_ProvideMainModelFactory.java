/*
 * Dagger Factory that exposes the module's provideMainModel binding as a Provider of the contract
 * Model. Both get() and proxyProvideMainModel call the module method and reject a null result with
 * a NullPointerException carrying the given message. get() takes the model from its provider,
 * while the proxy receives it as an argument.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class XiaoQuanBuModule_ProvideMainModelFactory implements Factory<XiaoQuanBuContract.Model> {
  private final XiaoQuanBuModule module;

  private final Provider<XiaoQuanBuModel> modelProvider;

  public XiaoQuanBuModule_ProvideMainModelFactory(
      XiaoQuanBuModule module, Provider<XiaoQuanBuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public XiaoQuanBuContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static XiaoQuanBuModule_ProvideMainModelFactory create(
      XiaoQuanBuModule module, Provider<XiaoQuanBuModel> modelProvider) {
    return new XiaoQuanBuModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller pass the model in directly instead of through a Provider, with the same null
   * check as get().
   */
  public static XiaoQuanBuContract.Model proxyProvideMainModel(
      XiaoQuanBuModule instance, XiaoQuanBuModel purchaseModel) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(purchaseModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
