/*
 * Puts a HomeCourseCardPresenter into HomeCourseCardFragment's inherited presenter field through
 * the shared base-fragment helper, taking it from the Provider given at creation.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCourseCardPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCourseCardFragment_MembersInjector implements MembersInjector<HomeCourseCardFragment> {
  private final Provider<HomeCourseCardPresenter> mPresenterProvider;

  public HomeCourseCardFragment_MembersInjector(Provider<HomeCourseCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCourseCardFragment> create(
      Provider<HomeCourseCardPresenter> mPresenterProvider) {
    return new HomeCourseCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCourseCardFragment instance) {
    // Each injection calls get() once. Whether that yields a new or a shared presenter depends on
    // how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
