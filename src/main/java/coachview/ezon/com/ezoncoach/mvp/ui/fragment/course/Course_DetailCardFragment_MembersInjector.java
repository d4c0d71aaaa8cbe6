/*
 * Dagger members injector for the card detail fragment. create wraps a presenter provider, and
 * each injectMembers call asks that provider for a presenter and hands it to
 * BaseFragment_MembersInjector.injectMPresenter for the given fragment. Whether each call gets a
 * new presenter depends on the provider's scope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp.CourseDetailCardPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Course_DetailCardFragment_MembersInjector implements MembersInjector<Course_DetailCardFragment> {
  private final Provider<CourseDetailCardPresenter> mPresenterProvider;

  public Course_DetailCardFragment_MembersInjector(Provider<CourseDetailCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Course_DetailCardFragment> create(
      Provider<CourseDetailCardPresenter> mPresenterProvider) {
    return new Course_DetailCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Course_DetailCardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
