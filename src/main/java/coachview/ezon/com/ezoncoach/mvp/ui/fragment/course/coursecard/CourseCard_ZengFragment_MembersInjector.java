/*
 * Puts the presenter into a CourseCard_ZengFragment. It keeps a Provider of
 * CourseCardZengPresenter, and on each injectMembers call it takes one presenter from the provider
 * and passes it to the base fragment's injector, which assigns mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp.CourseCardZengPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCard_ZengFragment_MembersInjector implements MembersInjector<CourseCard_ZengFragment> {
  private final Provider<CourseCardZengPresenter> mPresenterProvider;

  public CourseCard_ZengFragment_MembersInjector(Provider<CourseCardZengPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCard_ZengFragment> create(Provider<CourseCardZengPresenter> mPresenterProvider) {
    return new CourseCard_ZengFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCard_ZengFragment instance) {
    // The provider is asked once per call, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
