/*
 * Performs member injection for SendCommentFragmentFragment. Each injectMembers call takes one
 * presenter from the provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.SendCommentFragmentPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCommentFragmentFragment_MembersInjector implements MembersInjector<SendCommentFragmentFragment> {
  private final Provider<SendCommentFragmentPresenter> mPresenterProvider;

  public SendCommentFragmentFragment_MembersInjector(
      Provider<SendCommentFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SendCommentFragmentFragment> create(
      Provider<SendCommentFragmentPresenter> mPresenterProvider) {
    return new SendCommentFragmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendCommentFragmentFragment instance) {
    // get() runs on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
