/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseClassClassModule_ProvideMainViewFactory implements Factory<CourseClassClassContract.View> {
  private final CourseClassClassModule module;

  public CourseClassClassModule_ProvideMainViewFactory(CourseClassClassModule module) {
    this.module = module;
  }

  @Override
  public CourseClassClassContract.View get() {
    // The module is asked on every call, and a null view throws NullPointerException with a fixed
    // message. The component's DoubleCheck wrapper limits this to one call.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassClassModule_ProvideMainViewFactory create(CourseClassClassModule module) {
    return new CourseClassClassModule_ProvideMainViewFactory(module);
  }
}
