/*
 * Dagger members injector for AgencySetInFragment. It holds a provider of AgencySetInPresenter,
 * and on each injectMembers call it fetches a presenter and stores it in the fragment through the
 * base fragment's presenter injection.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.AgencySetInPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgencySetInFragment_MembersInjector implements MembersInjector<AgencySetInFragment> {
  private final Provider<AgencySetInPresenter> mPresenterProvider;

  public AgencySetInFragment_MembersInjector(Provider<AgencySetInPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgencySetInFragment> create(
      Provider<AgencySetInPresenter> mPresenterProvider) {
    return new AgencySetInFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgencySetInFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
