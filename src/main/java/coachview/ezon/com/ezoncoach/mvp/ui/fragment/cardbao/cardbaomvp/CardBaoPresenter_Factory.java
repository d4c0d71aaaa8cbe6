/*
 * Builds a new CardBaoPresenter on each get call from a model and a view drawn from its two
 * providers. Because the constructor wires the model's listener, every presenter built here sets
 * itself as the listener of the model it receives.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardBaoPresenter_Factory implements Factory<CardBaoPresenter> {
  private final Provider<CardBaoModel> modelProvider;

  private final Provider<CardBaoContract.View> rootViewProvider;

  public CardBaoPresenter_Factory(
      Provider<CardBaoModel> modelProvider, Provider<CardBaoContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CardBaoPresenter get() {
    return new CardBaoPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CardBaoPresenter_Factory create(
      Provider<CardBaoModel> modelProvider, Provider<CardBaoContract.View> rootViewProvider) {
    return new CardBaoPresenter_Factory(modelProvider, rootViewProvider);
  }
}
