/*
 * Injects a RegPresenter into RegFragment. Each injectMembers call takes one presenter from the
 * provider and stores it through the base fragment's injector into the mPresenter field that the
 * fragment calls throughout.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.login;

import coachview.ezon.com.ezoncoach.mvp.presenter.RegPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegFragment_MembersInjector implements MembersInjector<RegFragment> {
  private final Provider<RegPresenter> mPresenterProvider;

  public RegFragment_MembersInjector(Provider<RegPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegFragment> create(Provider<RegPresenter> mPresenterProvider) {
    return new RegFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegFragment instance) {
    // Whether this is a new presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
