/*
 * Serves OrderDetailContract.Model to a Dagger component: each get() asks modelProvider for an
 * OrderDetailModel, hands it to OrderDetailModule.provideMainModel, which returns it unchanged,
 * and null-checks the outcome. create() builds the factory from a module and provider;
 * proxyProvideMainModel applies the same check to a module and model supplied directly.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvideMainModelFactory
    implements Factory<OrderDetailContract.Model> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailModel> modelProvider;

  public OrderDetailModule_ProvideMainModelFactory(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailContract.Model get() {
    // A null from modelProvider passes through provideMainModel untouched and is caught here as a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailModule_ProvideMainModelFactory create(
      OrderDetailModule module, Provider<OrderDetailModel> modelProvider) {
    return new OrderDetailModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderDetailModule#provideMainModel(OrderDetailModel)}. */
  public static OrderDetailContract.Model proxyProvideMainModel(
      OrderDetailModule instance, OrderDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
