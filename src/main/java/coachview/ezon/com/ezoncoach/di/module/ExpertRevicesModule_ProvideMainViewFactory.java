/*
 * Although it is tied to ExpertRevicesModule, this factory's product type is
 * OrderRecordContract.View, which is whatever that module's provideMainView() returns.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertRevicesModule_ProvideMainViewFactory implements Factory<OrderRecordContract.View> {
  private final ExpertRevicesModule module;

  public ExpertRevicesModule_ProvideMainViewFactory(ExpertRevicesModule module) {
    this.module = module;
  }

  @Override
  public OrderRecordContract.View get() {
    // Delegates on every call without caching. A null from the module throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertRevicesModule_ProvideMainViewFactory create(ExpertRevicesModule module) {
    return new ExpertRevicesModule_ProvideMainViewFactory(module);
  }
}
