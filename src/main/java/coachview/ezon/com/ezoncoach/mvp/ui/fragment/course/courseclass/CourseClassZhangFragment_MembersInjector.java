/*
 * Supplies the presenter to CourseClassZhangFragment. create wraps a Provider of the presenter.
 * Each injectMembers call takes a presenter from that provider and passes it to the base
 * fragment's injectMPresenter. setupFragmentComponent depends on this before initData calls
 * getChoices with the course id.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.CourseClassZhangPresenter;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseClassZhangFragment_MembersInjector
        implements MembersInjector<CourseClassZhangFragment> {
    private final Provider<CourseClassZhangPresenter> mPresenterProvider;

    public CourseClassZhangFragment_MembersInjector(
            Provider<CourseClassZhangPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CourseClassZhangFragment> create(
            Provider<CourseClassZhangPresenter> mPresenterProvider) {
        return new CourseClassZhangFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CourseClassZhangFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
