/*
 * Dagger component for the course package screen. It builds on the app-wide component and
 * CoursePackageModule, and injects the resulting graph into Course_PackageFragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_PackageFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CoursePackageModule.class)
public interface CoursePackageComponent {
    void inject(Course_PackageFragment fragment);
}
