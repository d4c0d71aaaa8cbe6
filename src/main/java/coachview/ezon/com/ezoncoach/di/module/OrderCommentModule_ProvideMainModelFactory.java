/*
 * Creates OrderCommentContract.Model for a Dagger component. get() pulls an OrderCommentModel from
 * modelProvider, lets OrderCommentModule.provideMainModel return it unchanged, and throws a
 * NullPointerException with the message below if the result is null. create() and
 * proxyProvideMainModel reach the same result, the first by building a factory, the second by
 * running the checked call on a module and model passed in.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCommentModule_ProvideMainModelFactory
    implements Factory<OrderCommentContract.Model> {
  /**
   * Holds the module whose provideMainModel decides the returned object; it is final and set once
   * in the constructor.
   */
  private final OrderCommentModule module;

  private final Provider<OrderCommentModel> modelProvider;

  public OrderCommentModule_ProvideMainModelFactory(
      OrderCommentModule module, Provider<OrderCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderCommentContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCommentModule_ProvideMainModelFactory create(
      OrderCommentModule module, Provider<OrderCommentModel> modelProvider) {
    return new OrderCommentModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderCommentModule#provideMainModel(OrderCommentModel)}. */
  public static OrderCommentContract.Model proxyProvideMainModel(
      OrderCommentModule instance, OrderCommentModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
