/*
 * Injects a BlackPresenter into a BlackFragment. Each injectMembers call asks the stored provider
 * for a presenter once and hands it to the base fragment's presenter injector.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import coachview.ezon.com.ezoncoach.mvp.presenter.BlackPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackFragment_MembersInjector implements MembersInjector<BlackFragment> {
  private final Provider<BlackPresenter> mPresenterProvider;

  public BlackFragment_MembersInjector(Provider<BlackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlackFragment> create(Provider<BlackPresenter> mPresenterProvider) {
    return new BlackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlackFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
