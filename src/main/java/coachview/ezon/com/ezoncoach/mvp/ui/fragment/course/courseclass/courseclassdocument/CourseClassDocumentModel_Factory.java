/*
 * Builds a new CourseClassDocumentModel on every get() call, pulling the IRepositoryManager from
 * the provider each time. Nothing is cached here, so any reuse has to come from the caller's
 * scoping.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassDocumentModel_Factory implements Factory<CourseClassDocumentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseClassDocumentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CourseClassDocumentModel get() {
    return new CourseClassDocumentModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider, the same as calling the constructor.
   */
  public static CourseClassDocumentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseClassDocumentModel_Factory(repositoryManagerProvider);
  }
}
