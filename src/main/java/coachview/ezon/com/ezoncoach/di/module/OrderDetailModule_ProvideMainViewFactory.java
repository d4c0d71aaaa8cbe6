/*
 * Hands OrderDetailContract.View to Dagger by asking the held OrderDetailModule for its view on
 * every get() call; create() and the constructor only store that module.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideMainViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideMainViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // A null view from provideMainView() makes checkNotNull throw a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailModule_ProvideMainViewFactory create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideMainViewFactory(module);
  }
}
