/*
 * Dagger component that fills the fragment's injected fields, combining the view and model
 * bindings from the module with bindings exposed by the application-wide component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_NianFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseCardNianModule.class)
public interface CourseCardNianComponent
{
	void inject(CourseCard_NianFragment fragment);
}
