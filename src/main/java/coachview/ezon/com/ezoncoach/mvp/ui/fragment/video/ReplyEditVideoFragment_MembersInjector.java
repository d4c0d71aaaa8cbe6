/*
 * Sets the presenter on a ReplyEditVideoFragment. The constructor, or create, stores a Provider of
 * ReplyEditVideoPresenter. Each injectMembers call takes one presenter from that provider and
 * passes it to BaseFragment_MembersInjector.injectMPresenter, which assigns it to the fragment's
 * presenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import coachview.ezon.com.ezoncoach.mvp.presenter.ReplyEditVideoPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyEditVideoFragment_MembersInjector implements MembersInjector<ReplyEditVideoFragment> {
  private final Provider<ReplyEditVideoPresenter> mPresenterProvider;

  public ReplyEditVideoFragment_MembersInjector(
      Provider<ReplyEditVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReplyEditVideoFragment> create(
      Provider<ReplyEditVideoPresenter> mPresenterProvider) {
    return new ReplyEditVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReplyEditVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
