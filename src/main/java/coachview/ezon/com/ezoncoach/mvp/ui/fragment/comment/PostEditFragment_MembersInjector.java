/*
 * Supplies a PostEditFragment with its PostEditPresenter. The provider passed to the constructor
 * or to create is held. Each injectMembers call takes one presenter from that provider and passes
 * it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import coachview.ezon.com.ezoncoach.mvp.presenter.PostEditPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostEditFragment_MembersInjector
    implements MembersInjector<PostEditFragment> {
  private final Provider<PostEditPresenter> mPresenterProvider;

  public PostEditFragment_MembersInjector(Provider<PostEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostEditFragment> create(
      Provider<PostEditPresenter> mPresenterProvider) {
    return new PostEditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostEditFragment instance) {
    // get() is called on every injection, so whether two fragments share a presenter depends only
    // on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
