/*
 * Injects the Dagger-provided presenter into the fragment's mPresenter field. The work is
 * delegated to the base-class injector, which owns that field.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.CourseClassDocumentPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClass_WenDanFragment_MembersInjector implements MembersInjector<CourseClass_WenDanFragment> {
  private final Provider<CourseClassDocumentPresenter> mPresenterProvider;

  public CourseClass_WenDanFragment_MembersInjector(
      Provider<CourseClassDocumentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseClass_WenDanFragment> create(
      Provider<CourseClassDocumentPresenter> mPresenterProvider) {
    return new CourseClass_WenDanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseClass_WenDanFragment instance) {
    // Takes a presenter from the provider on each call and hands it to the base-class injector,
    // which assigns it to the fragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
