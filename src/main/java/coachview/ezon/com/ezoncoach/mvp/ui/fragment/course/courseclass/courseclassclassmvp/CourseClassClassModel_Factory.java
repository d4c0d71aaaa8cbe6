/*
 * Dagger factory that builds CourseClassClassModel, taking the repository manager from its
 * provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassClassModel_Factory implements Factory<CourseClassClassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseClassClassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseClassClassModel get() {  
    // Creates a new model on every call, fetching a repository manager each time. Any reuse has to
    // come from the scope of the component.
    return new CourseClassClassModel(repositoryManagerProvider.get());
  }

  public static CourseClassClassModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseClassClassModel_Factory(repositoryManagerProvider);
  }
}
