/*
 * Supplies OrderCommentContract.View by calling the held OrderCommentModule. The constructor and
 * static create() produce equivalent instances.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCommentModule_ProvideMainViewFactory implements Factory<OrderCommentContract.View> {
  private final OrderCommentModule module;

  public OrderCommentModule_ProvideMainViewFactory(OrderCommentModule module) {
    this.module = module;
  }

  @Override
  public OrderCommentContract.View get() {
    // Nothing is cached between calls. If the module returns null, this throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderCommentModule_ProvideMainViewFactory create(OrderCommentModule module) {
    return new OrderCommentModule_ProvideMainViewFactory(module);
  }
}
