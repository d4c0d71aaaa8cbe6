/*
 * Sets the presenter on a ReplyAlbumFragment. The constructor, or create, stores a Provider of
 * ReplyAlbumPresenter. Each injectMembers call takes one presenter from that provider and passes
 * it to BaseFragment_MembersInjector.injectMPresenter, which assigns it to the fragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyAlbumPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyAlbumFragment_MembersInjector implements MembersInjector<ReplyAlbumFragment> {
  private final Provider<ReplyAlbumPresenter> mPresenterProvider;

  public ReplyAlbumFragment_MembersInjector(Provider<ReplyAlbumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReplyAlbumFragment> create(
      Provider<ReplyAlbumPresenter> mPresenterProvider) {
    return new ReplyAlbumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReplyAlbumFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
