/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseClassZhangModule_ProvideMainViewFactory implements Factory<CourseClassZhangContract.View> {
  private final CourseClassZhangModule module;

  public CourseClassZhangModule_ProvideMainViewFactory(CourseClassZhangModule module) {
    this.module = module;
  }

  @Override
  public CourseClassZhangContract.View get() {
    // Nothing is cached here, so each call asks the module again, and a null view throws
    // NullPointerException. The component applies DoubleCheck to cache it.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassZhangModule_ProvideMainViewFactory create(CourseClassZhangModule module) {
    return new CourseClassZhangModule_ProvideMainViewFactory(module);
  }
}
