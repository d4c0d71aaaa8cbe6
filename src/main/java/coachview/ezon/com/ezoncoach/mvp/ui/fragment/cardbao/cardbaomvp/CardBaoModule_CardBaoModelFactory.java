/*
 * Produces the Model binding by passing a CardBaoModel from its provider through
 * CardBaoModule.CardBaoModel. If the module returns null, it fails fast with a
 * NullPointerException carrying the given message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardBaoModule_CardBaoModelFactory implements Factory<CardBaoContract.Model> {
  private final CardBaoModule module;

  private final Provider<CardBaoModel> modelProvider;

  public CardBaoModule_CardBaoModelFactory(CardBaoModule module, Provider<CardBaoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CardBaoContract.Model get() {
    return Preconditions.checkNotNull(
        module.CardBaoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardBaoModule_CardBaoModelFactory create(
      CardBaoModule module, Provider<CardBaoModel> modelProvider) {
    return new CardBaoModule_CardBaoModelFactory(module, modelProvider);
  }

  /**
   * Does the same mapping as get, but with a module and model supplied by the caller, so no
   * provider is consulted.
   */
  public static CardBaoContract.Model proxyCardBaoModel(
      CardBaoModule instance, CardBaoModel model) {
    return Preconditions.checkNotNull(
        instance.CardBaoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
