/*
 * Supplies LocalVideoListFragment with a VideoListPresenter: the provider given at construction is
 * asked for one on each injectMembers call, and the result is stored into the fragment's
 * base-class mPresenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.VideoListPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalVideoListFragment_MembersInjector implements MembersInjector<LocalVideoListFragment> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  public LocalVideoListFragment_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LocalVideoListFragment> create(
      Provider<VideoListPresenter> mPresenterProvider) {
    return new LocalVideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocalVideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
