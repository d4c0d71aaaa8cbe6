/*
 * Creates a new CourseClassZhangModel on every get() call, using the repository manager from the
 * provider; nothing is cached here.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassZhangModel_Factory implements Factory<CourseClassZhangModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseClassZhangModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseClassZhangModel get() {
    return new CourseClassZhangModel(repositoryManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the same provider.
   */
  public static CourseClassZhangModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseClassZhangModel_Factory(repositoryManagerProvider);
  }
}
