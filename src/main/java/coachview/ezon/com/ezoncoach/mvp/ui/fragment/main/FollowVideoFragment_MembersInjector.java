/*
 * Dagger members injector for FollowVideoFragment. It is built from a FollowVideoPresenter
 * provider. On each injectMembers call it passes a fresh get() result to the base fragment's
 * injector, which stores it in the fragment's mPresenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import coachview.ezon.com.ezoncoach.mvp.presenter.FollowVideoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class FollowVideoFragment_MembersInjector implements MembersInjector<FollowVideoFragment> {
  private final Provider<FollowVideoPresenter> mPresenterProvider;

  public FollowVideoFragment_MembersInjector(Provider<FollowVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it stores the provider and defers every get() until injection.
   */
  public static MembersInjector<FollowVideoFragment> create(
      Provider<FollowVideoPresenter> mPresenterProvider) {
    return new FollowVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
