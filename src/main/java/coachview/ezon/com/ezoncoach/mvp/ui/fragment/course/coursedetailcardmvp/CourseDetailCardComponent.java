/*
 * Dagger component for the member cart detail screen: it injects Course_DetailCardFragment using
 * CourseDetailCardModule, draws shared objects from AppComponent, and lives in @ActivityScope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_DetailCardFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = CourseDetailCardModule.class, dependencies = AppComponent.class)
public interface CourseDetailCardComponent {
    void inject(Course_DetailCardFragment activity);
}
