/*
 * Injects `InformationFragment`'s presenter. The constructor stores a provider, and each
 * `injectMembers` call takes a presenter from it. That presenter is written into the fragment
 * through the base fragment's injection helper, the same route the follow-tab injector uses.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import coachview.ezon.com.ezoncoach.mvp.presenter.InformationPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<InformationPresenter> mPresenterProvider;

  public InformationFragment_MembersInjector(Provider<InformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<InformationPresenter> mPresenterProvider) {
    return new InformationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // The presenter is taken from the provider at injection time, not when the injector is
    // created.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
