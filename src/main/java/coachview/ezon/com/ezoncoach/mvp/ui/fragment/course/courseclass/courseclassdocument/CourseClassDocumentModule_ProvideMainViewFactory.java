/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseClassDocumentModule_ProvideMainViewFactory implements Factory<CourseClassDocumentContract.View> {
  private final CourseClassDocumentModule module;

  public CourseClassDocumentModule_ProvideMainViewFactory(CourseClassDocumentModule module) {
    this.module = module;
  }

  @Override
  public CourseClassDocumentContract.View get() {
    // Each call re-asks the module, and a null result throws NullPointerException carrying the
    // fixed message. The component caches the result by wrapping this factory in DoubleCheck.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassDocumentModule_ProvideMainViewFactory create(CourseClassDocumentModule module) {
    return new CourseClassDocumentModule_ProvideMainViewFactory(module);
  }
}
