/*
 * Supplies the fragment's view to the graph and binds the contract's Model interface to the
 * injectable CourseCardNianModel, both in ActivityScope for the component's lifetime.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CourseCardNianModule
{
	private CourseCardNianContract.View view;

	public CourseCardNianModule(CourseCardNianContract.View view)
	{
		this.view = view;
	}

	@ActivityScope
	@Provides
	CourseCardNianContract.View provideMainView()
	{
		return this.view;
	}

	@ActivityScope
	@Provides
	CourseCardNianContract.Model CourseCardNianModel(CourseCardNianModel model)
	{
		return model;
	}
}
