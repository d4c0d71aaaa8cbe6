/*
 * Dagger members injector for CommentDetailFragment: it holds a presenter provider and, on each
 * injectMembers call, takes a presenter from it and writes it into the base fragment's presenter
 * field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import coachview.ezon.com.ezoncoach.mvp.presenter.CommentDetailPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailFragment_MembersInjector implements MembersInjector<CommentDetailFragment> {
  private final Provider<CommentDetailPresenter> mPresenterProvider;

  public CommentDetailFragment_MembersInjector(Provider<CommentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentDetailFragment> create(
      Provider<CommentDetailPresenter> mPresenterProvider) {
    return new CommentDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentDetailFragment instance) {
    // get() runs once per injection, so the provider's scope decides whether instances are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
