/*
 * Supplies OrderRecordContract.View by delegating each get() to the OrderRecordModule passed into
 * create() or the constructor, which is kept in a final field.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderRecordModule_ProvideMainViewFactory implements Factory<OrderRecordContract.View> {
  private final OrderRecordModule module;

  public OrderRecordModule_ProvideMainViewFactory(OrderRecordModule module) {
    this.module = module;
  }

  @Override
  public OrderRecordContract.View get() {
    // If the module's view is null, checkNotNull throws a NullPointerException with this text.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderRecordModule_ProvideMainViewFactory create(OrderRecordModule module) {
    return new OrderRecordModule_ProvideMainViewFactory(module);
  }
}
