/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCardNianModule_ProvideMainViewFactory implements Factory<CourseCardNianContract.View> {
  private final CourseCardNianModule module;

  public CourseCardNianModule_ProvideMainViewFactory(CourseCardNianModule module) {
    this.module = module;
  }

  @Override
  public CourseCardNianContract.View get() {
    // Each call asks the module again, and a null result throws NullPointerException. The
    // component wraps this factory in DoubleCheck, so the module is actually asked once.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseCardNianModule_ProvideMainViewFactory create(CourseCardNianModule module) {
    return new CourseCardNianModule_ProvideMainViewFactory(module);
  }
}
