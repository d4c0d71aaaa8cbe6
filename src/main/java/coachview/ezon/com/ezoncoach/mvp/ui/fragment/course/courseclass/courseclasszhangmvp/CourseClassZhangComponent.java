/*
 * Dagger component that injects CourseClassZhangFragment. It takes the view and model bindings
 * from CourseClassZhangModule and everything else from AppComponent, such as the model's
 * IRepositoryManager.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.CourseClassZhangFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseClassZhangModule.class)
public interface CourseClassZhangComponent {
    void inject(CourseClassZhangFragment fragment);

}
