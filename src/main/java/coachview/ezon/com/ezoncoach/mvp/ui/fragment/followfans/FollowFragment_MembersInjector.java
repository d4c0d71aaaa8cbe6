/*
 * Injects `FollowFragment`'s presenter. The provider is stored when the injector is built, and
 * each `injectMembers` call asks it for a presenter and hands that to the base fragment's shared
 * injection method. Whether a call gets a new instance depends on the provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import coachview.ezon.com.ezoncoach.mvp.presenter.FollowFansPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<FollowFansPresenter> mPresenterProvider;

  public FollowFragment_MembersInjector(Provider<FollowFansPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowFragment> create(
      Provider<FollowFansPresenter> mPresenterProvider) {
    return new FollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // Presenter injection goes through the base fragment's injector, so the field written is the
    // one `FollowFragment` inherits as `mPresenter`.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
