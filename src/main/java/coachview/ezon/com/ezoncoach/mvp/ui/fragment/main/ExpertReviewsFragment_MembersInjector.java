/*
 * Dagger members injector for ExpertReviewsFragment. create builds it around a provider of
 * ExpertRevicesPresenter. injectMembers gets a presenter from that provider and hands it to the
 * base fragment's injector, which assigns the fragment's mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertRevicesPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class ExpertReviewsFragment_MembersInjector implements MembersInjector<ExpertReviewsFragment> {
  private final Provider<ExpertRevicesPresenter> mPresenterProvider;

  public ExpertReviewsFragment_MembersInjector(
      Provider<ExpertRevicesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpertReviewsFragment> create(
      Provider<ExpertRevicesPresenter> mPresenterProvider) {
    return new ExpertReviewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpertReviewsFragment instance) {
    // The provider is queried anew on each injection, so injecting twice may yield two presenters.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
