/*
 * Dagger Factory that produces OrderRecordContract.Model through ExpertRevicesModule. get() reads
 * an OrderRecordModel from the provider, passes it through provideMainModel and throws a
 * NullPointerException if the result is null. create pairs a module with a provider, and the
 * static proxy performs the same checked call when a model is already at hand.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpertRevicesModule_ProvideMainModelFactory
    implements Factory<OrderRecordContract.Model> {
  private final ExpertRevicesModule module;

  private final Provider<OrderRecordModel> modelProvider;

  public ExpertRevicesModule_ProvideMainModelFactory(
      ExpertRevicesModule module, Provider<OrderRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderRecordContract.Model get() {
    // The provider is consulted on each call; nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExpertRevicesModule_ProvideMainModelFactory create(
      ExpertRevicesModule module, Provider<OrderRecordModel> modelProvider) {
    return new ExpertRevicesModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link ExpertRevicesModule#provideMainModel(OrderRecordModel)}. */
  public static OrderRecordContract.Model proxyProvideMainModel(
      ExpertRevicesModule instance, OrderRecordModel model) {
    // Uses the supplied model directly, skipping the provider, with the null check unchanged.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
