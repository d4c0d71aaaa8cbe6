/*
 * Supplies a Course_DetailClassFragment with its presenter. create wraps a presenter provider, and
 * injectMembers takes one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp.CourseDetailClassPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Course_DetailClassFragment_MembersInjector implements MembersInjector<Course_DetailClassFragment> {
    private final Provider<CourseDetailClassPresenter> mPresenterProvider;

    public Course_DetailClassFragment_MembersInjector(Provider<CourseDetailClassPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<Course_DetailClassFragment> create(Provider<CourseDetailClassPresenter> mPresenterProvider) {
        return new Course_DetailClassFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(Course_DetailClassFragment instance) {
        // Calls get() on each injection, so whether a new presenter is made depends on the
        // provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
