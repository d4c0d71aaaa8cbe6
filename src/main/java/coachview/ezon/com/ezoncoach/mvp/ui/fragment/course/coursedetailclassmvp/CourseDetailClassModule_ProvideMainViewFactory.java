/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailClassModule_ProvideMainViewFactory implements Factory<CourseDetailClassContract.View> {
  private final CourseDetailClassModule module;

  public CourseDetailClassModule_ProvideMainViewFactory(CourseDetailClassModule module) {
    this.module = module;
  }

  @Override
  public CourseDetailClassContract.View get() {
    // The module is queried on every call, and a null view throws NullPointerException with the
    // fixed message. Caching comes only from the component's DoubleCheck wrapper.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseDetailClassModule_ProvideMainViewFactory create(CourseDetailClassModule module) {
    return new CourseDetailClassModule_ProvideMainViewFactory(module);
  }
}
