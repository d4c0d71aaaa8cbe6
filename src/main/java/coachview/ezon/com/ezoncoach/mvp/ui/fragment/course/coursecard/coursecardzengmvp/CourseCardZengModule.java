/*
 * Supplies the fragment's view to the graph and binds the contract's Model interface to the
 * injectable CourseCardZengModel, both in ActivityScope for the component's lifetime.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseCardZengModule
{
	private CourseCardZengContract.View view;

	public CourseCardZengModule(CourseCardZengContract.View view)
	{
		this.view = view;
	}

	@ActivityScope
	@Provides
	CourseCardZengContract.View provideMainView()
	{
		return this.view;
	}

	@ActivityScope
	@Provides
	CourseCardZengContract.Model CourseCardZengModel(CourseCardZengModel model)
	{
		return model;
	}
}
