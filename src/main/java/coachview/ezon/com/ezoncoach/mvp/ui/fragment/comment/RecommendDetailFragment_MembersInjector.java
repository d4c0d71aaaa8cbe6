/*
 * Supplies a RecommendDetailFragment with its RecommendDetailPresenter. The provider given to the
 * constructor or to create is stored. Each injectMembers call takes one presenter from it and
 * passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import coachview.ezon.com.ezoncoach.mvp.presenter.RecommendDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendDetailFragment_MembersInjector
    implements MembersInjector<RecommendDetailFragment> {
  private final Provider<RecommendDetailPresenter> mPresenterProvider;

  public RecommendDetailFragment_MembersInjector(
      Provider<RecommendDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendDetailFragment> create(
      Provider<RecommendDetailPresenter> mPresenterProvider) {
    return new RecommendDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendDetailFragment instance) {
    // get() runs on every injection, so whether repeated injections reuse one presenter is decided
    // by the provider, not here.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
