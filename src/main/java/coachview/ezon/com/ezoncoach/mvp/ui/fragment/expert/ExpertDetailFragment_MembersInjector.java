/*
 * Supplies ExpertDetailFragment with its presenter. The static create factory wraps a Provider,
 * and each injectMembers call pulls one presenter from it and hands it to the base fragment's
 * presenter injection.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpertDetailFragment_MembersInjector implements MembersInjector<ExpertDetailFragment> {
  private final Provider<ExpertDetailPresenter> mPresenterProvider;

  public ExpertDetailFragment_MembersInjector(Provider<ExpertDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertDetailFragment> create(
      Provider<ExpertDetailPresenter> mPresenterProvider) {
    return new ExpertDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertDetailFragment instance) {
    // get() runs once per injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
