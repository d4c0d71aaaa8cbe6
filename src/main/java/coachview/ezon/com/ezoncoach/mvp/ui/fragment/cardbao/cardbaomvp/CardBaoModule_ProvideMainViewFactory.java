/*
 * Supplies CardBaoContract.View to the Dagger graph by asking the CardBaoModule on each get(). A
 * null from provideMainView becomes an exception at injection time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardBaoModule_ProvideMainViewFactory implements Factory<CardBaoContract.View> {
  private final CardBaoModule module;

  public CardBaoModule_ProvideMainViewFactory(CardBaoModule module) {
    this.module = module;
  }

  @Override
  public CardBaoContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CardBaoModule_ProvideMainViewFactory create(CardBaoModule module) {
    return new CardBaoModule_ProvideMainViewFactory(module);
  }
}
