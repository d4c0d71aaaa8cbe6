/*
 * Builds a new CourseCardNianModel on every call to get, taking the repository manager from the
 * wrapped provider at that moment; create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCardNianModel_Factory implements Factory<CourseCardNianModel>
{
	/**
	 * Resolved in get, not in the constructor, so the manager is looked up each time a model is
	 * built.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public CourseCardNianModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
	{
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public CourseCardNianModel get()
	{
		return new CourseCardNianModel(repositoryManagerProvider.get());
	}

	public static CourseCardNianModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
	{
		return new CourseCardNianModel_Factory(repositoryManagerProvider);
	}
}
