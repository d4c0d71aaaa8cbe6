/*
 * Dagger component that builds the course-class objects from the application component and
 * CourseClassClassModule, and injects them into CourseClassClassFragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassClassFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseClassClassModule.class)
public interface CourseClassClassComponent {
    /**
     * Fills the fragment's injectable fields, including its presenter, from this component's
     * graph.
     */
    void inject(CourseClassClassFragment fragment);
}
