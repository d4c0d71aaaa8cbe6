/*
 * Supplies HomeCoursePackContractFragment with its presenter: the provider given at construction
 * is asked on each injectMembers call, and the result is stored into the fragment's base-class
 * mPresenter field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePackContractPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCoursePackContractFragment_MembersInjector implements MembersInjector<HomeCoursePackContractFragment> {
  private final Provider<HomeCoursePackContractPresenter> mPresenterProvider;

  public HomeCoursePackContractFragment_MembersInjector(
      Provider<HomeCoursePackContractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<HomeCoursePackContractFragment> create(
      Provider<HomeCoursePackContractPresenter> mPresenterProvider) {
    return new HomeCoursePackContractFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCoursePackContractFragment instance) {
    // The provider is asked on every call, so whether two injections share one presenter depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
