/*
 * Dagger factory that creates a new CoursePackageModel on each get call, taking the repository
 * manager from its provider every time; create only wraps the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePackageModel_Factory implements Factory<CoursePackageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CoursePackageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CoursePackageModel get() {
      // Each call gives a fresh model, so two get calls yield two models with separate listeners.
      return new CoursePackageModel(repositoryManagerProvider.get());
}

  public static CoursePackageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
      return new CoursePackageModel_Factory(repositoryManagerProvider);
}
}
