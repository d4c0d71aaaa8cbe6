/*
 * Shows one user's course packages in a RecyclerView. newInstance stores the user id in the
 * fragment arguments, and setupFragmentComponent injects a presenter bound to this view. initData
 * then sets up a vertical list and asks the presenter to load choices for that id. A failed load
 * comes back through refreshGetChoicesFail as an error toast.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp.CoursePackageContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp.CoursePackageModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp.CoursePackagePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp.DaggerCoursePackageComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

/**
 * The course-package tab of an expert's home page.
 */
public class Course_PackageFragment extends NewBaseFragment<CoursePackagePresenter> implements CoursePackageContract.View {

    @BindView(R.id.rv_course_package)
    RecyclerView mRvCoursepackage;

    /**
     * The id goes under the key userId, which initData reads back. A fragment created without this
     * factory has no arguments, and initData then throws NullPointerException.
     */
    public static Fragment newInstance(long userId) {
        Course_PackageFragment fragment = new Course_PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a component from the app-wide component and a module that holds this fragment as
        // the view. It then fills mPresenter, which initData relies on.
        DaggerCoursePackageComponent.builder()
                .appComponent(appComponent)
                .coursePackageModule(new CoursePackageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRvCoursepackage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Throws NullPointerException if no presenter was injected or the arguments are missing. A
        // bundle that lacks the key yields an id of 0.
        Objects.requireNonNull(mPresenter).getChoices(Objects.requireNonNull(getArguments()).getLong("userId"));
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_course_package_modules_response info) {
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // getActivity is null once the fragment is detached, so a failure reported after that
        // throws here instead of showing the toast.
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_course_package;
    }

    @Override
    protected void refreshTitleBar() {
    }

    @Override
    protected String countPaeName() {
        // A fixed literal that matches the class's simple name, so renaming the class leaves it
        // unchanged.
        return "Course_PackageFragment";
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
