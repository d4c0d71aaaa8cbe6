package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp.CardBaoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies Card_BaoFragment with its presenter. The injector holds a Provider of CardBaoPresenter,
 * and create wraps one in a new injector. Each injectMembers call takes a presenter from the
 * provider and passes it, with the fragment, to the base fragment's injector, which sets the
 * presenter field.
 */
public final class Card_BaoFragment_MembersInjector implements MembersInjector<Card_BaoFragment> {
  private final Provider<CardBaoPresenter> mPresenterProvider;

  public Card_BaoFragment_MembersInjector(Provider<CardBaoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Card_BaoFragment> create(
      Provider<CardBaoPresenter> mPresenterProvider) {
    return new Card_BaoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Card_BaoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
