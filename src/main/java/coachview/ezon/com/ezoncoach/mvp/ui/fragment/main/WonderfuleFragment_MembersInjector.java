/*
 * Supplies WonderfuleFragment with its presenter: each injectMembers call takes a presenter from
 * the provider and passes it to the base fragment's presenter setter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.WonderfulePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WonderfuleFragment_MembersInjector implements MembersInjector<WonderfuleFragment> {
  private final Provider<WonderfulePresenter> mPresenterProvider;

  public WonderfuleFragment_MembersInjector(Provider<WonderfulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WonderfuleFragment> create(
      Provider<WonderfulePresenter> mPresenterProvider) {
    return new WonderfuleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WonderfuleFragment instance) {
    // A new get() runs on every injection, so whether the same presenter is reused depends on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
