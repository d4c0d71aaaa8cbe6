/*
 * Builds a new CourseCardZengModel on every call to get, taking the repository manager from the
 * wrapped provider at that moment; create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCardZengModel_Factory implements Factory<CourseCardZengModel>
{
	/**
	 * Resolved in get, not in the constructor, so the manager is looked up each time a model is
	 * built.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;

	public CourseCardZengModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider)
	{
		this.repositoryManagerProvider = repositoryManagerProvider;
	}

	@Override
	public CourseCardZengModel get()
	{
		return new CourseCardZengModel(repositoryManagerProvider.get());
	}

	public static CourseCardZengModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider)
	{
		return new CourseCardZengModel_Factory(repositoryManagerProvider);
	}
}
