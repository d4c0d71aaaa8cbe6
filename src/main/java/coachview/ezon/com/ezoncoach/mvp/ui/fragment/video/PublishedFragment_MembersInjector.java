/*
 * Sets the presenter on a PublishedFragment. The constructor, or create, stores a Provider of
 * PublishedPresenter. Each injectMembers call takes one presenter from that provider and passes it
 * to BaseFragment_MembersInjector.injectMPresenter, which assigns it to the fragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

import coachview.ezon.com.ezoncoach.mvp.presenter.PublishedPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishedFragment_MembersInjector implements MembersInjector<PublishedFragment> {
  private final Provider<PublishedPresenter> mPresenterProvider;

  public PublishedFragment_MembersInjector(Provider<PublishedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishedFragment> create(
      Provider<PublishedPresenter> mPresenterProvider) {
    return new PublishedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
