/*
 * Dagger component that, at activity scope and with AppComponent as a dependency, builds objects
 * from CourseDetailClassModule and injects them into Course_DetailClassFragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailClassFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {CourseDetailClassModule.class})
public interface CourseDetailClassComponent {
    void inject(Course_DetailClassFragment fragment);
}
