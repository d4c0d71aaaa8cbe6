/*
 * Dagger members injector for RegSetPwdFragment. It holds a presenter provider, and on each
 * injectMembers call it takes one RegSetPwdPresenter from that provider and passes it to the base
 * fragment's injector to fill mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import coachview.ezon.com.ezoncoach.mvp.presenter.RegSetPwdPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class RegSetPwdFragment_MembersInjector implements MembersInjector<RegSetPwdFragment> {
  private final Provider<RegSetPwdPresenter> mPresenterProvider;

  public RegSetPwdFragment_MembersInjector(Provider<RegSetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegSetPwdFragment> create(Provider<RegSetPwdPresenter> mPresenterProvider) {
    return new RegSetPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegSetPwdFragment instance) {
    // get() is called again on every injection, so whether two injections share a presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
