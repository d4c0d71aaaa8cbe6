/*
 * Supplies HomeCourseFragment's presenter: injectMembers takes one HomeCoursePresenter from the
 * Provider held since construction and stores it through the base-fragment helper.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCourseFragment_MembersInjector implements MembersInjector<HomeCourseFragment> {
  private final Provider<HomeCoursePresenter> mPresenterProvider;

  public HomeCourseFragment_MembersInjector(Provider<HomeCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCourseFragment> create(
      Provider<HomeCoursePresenter> mPresenterProvider) {
    return new HomeCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCourseFragment instance) {
    // Only the inherited presenter field is set here; ButterKnife binds the @BindView fields
    // separately in onCreateView.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
