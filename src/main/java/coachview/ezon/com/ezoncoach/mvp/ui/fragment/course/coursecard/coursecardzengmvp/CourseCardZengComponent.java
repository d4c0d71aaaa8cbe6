/*
 * Dagger component that fills the fragment's injected fields, combining the view and model
 * bindings from the module with bindings exposed by the application-wide component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.CourseCard_ZengFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseCardZengModule.class)
public interface CourseCardZengComponent
{
	void inject(CourseCard_ZengFragment fragment);
}
