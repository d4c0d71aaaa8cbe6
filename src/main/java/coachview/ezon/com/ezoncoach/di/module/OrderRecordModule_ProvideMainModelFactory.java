/*
 * Produces OrderRecordContract.Model for a Dagger component. get() gets an OrderRecordModel from
 * modelProvider, runs it through OrderRecordModule.provideMainModel, which returns the same
 * object, and throws a NullPointerException if that is null. create() is the static factory
 * builder, and proxyProvideMainModel performs the identical check for a caller holding a module
 * and model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRecordModule_ProvideMainModelFactory
    implements Factory<OrderRecordContract.Model> {
  private final OrderRecordModule module;

  private final Provider<OrderRecordModel> modelProvider;

  public OrderRecordModule_ProvideMainModelFactory(
      OrderRecordModule module, Provider<OrderRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderRecordContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderRecordModule_ProvideMainModelFactory create(
      OrderRecordModule module, Provider<OrderRecordModel> modelProvider) {
    return new OrderRecordModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderRecordModule#provideMainModel(OrderRecordModel)}. */
  public static OrderRecordContract.Model proxyProvideMainModel(
      OrderRecordModule instance, OrderRecordModel model) {
    // Unlike get(), no provider is involved, so the null check covers only the model passed in as
    // returned by the module.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
