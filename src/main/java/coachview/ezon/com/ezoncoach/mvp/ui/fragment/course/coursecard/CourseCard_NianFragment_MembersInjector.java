/*
 * Puts the presenter into a CourseCard_NianFragment. It holds a Provider of
 * CourseCardNianPresenter and, on each injectMembers call, takes one presenter from it and hands
 * it to the base fragment's injector, which sets mPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp.CourseCardNianPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCard_NianFragment_MembersInjector implements MembersInjector<CourseCard_NianFragment> {
  private final Provider<CourseCardNianPresenter> mPresenterProvider;

  public CourseCard_NianFragment_MembersInjector(Provider<CourseCardNianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseCard_NianFragment> create(Provider<CourseCardNianPresenter> mPresenterProvider) {
    return new CourseCard_NianFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseCard_NianFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
