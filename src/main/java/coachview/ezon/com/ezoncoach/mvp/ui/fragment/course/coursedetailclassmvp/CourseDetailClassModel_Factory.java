/*
 * Factory that builds CourseDetailClassModel for Dagger. It holds a provider of the repository
 * manager, and on each get() it asks that provider for a manager and constructs a new model with
 * it. create is a static shorthand for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailClassModel_Factory implements Factory<CourseDetailClassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseDetailClassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseDetailClassModel get() {
    return new CourseDetailClassModel(repositoryManagerProvider.get());
  }

  public static CourseDetailClassModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseDetailClassModel_Factory(repositoryManagerProvider);
  }
}
