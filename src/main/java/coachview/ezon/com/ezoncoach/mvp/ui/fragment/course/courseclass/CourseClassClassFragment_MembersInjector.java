/*
 * Supplies the presenter to CourseClassClassFragment. create wraps a Provider of the presenter.
 * Each injectMembers call takes a presenter from that provider and passes it to the base
 * fragment's injectMPresenter. setupFragmentComponent relies on this step, so the presenter is in
 * place before initData calls getChoices.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp.CourseClassClassPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassClassFragment_MembersInjector
        implements MembersInjector<CourseClassClassFragment> {
    private final Provider<CourseClassClassPresenter> mPresenterProvider;

    public CourseClassClassFragment_MembersInjector(
            Provider<CourseClassClassPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseClassClassFragment> create(
            Provider<CourseClassClassPresenter> mPresenterProvider) {
        return new CourseClassClassFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseClassClassFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
