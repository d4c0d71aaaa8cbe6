/*
 * Supplies a FansFragment with its presenter. The provider given at construction is asked for a
 * FollowFansPresenter on each injectMembers call, and the result is stored through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import coachview.ezon.com.ezoncoach.mvp.presenter.FollowFansPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansFragment_MembersInjector implements MembersInjector<FansFragment> {
  private final Provider<FollowFansPresenter> mPresenterProvider;

  public FansFragment_MembersInjector(Provider<FollowFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansFragment> create(Provider<FollowFansPresenter> mPresenterProvider) {
    return new FansFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansFragment instance) {
    // The provider is queried anew on each call, so whether two injections share one presenter
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
