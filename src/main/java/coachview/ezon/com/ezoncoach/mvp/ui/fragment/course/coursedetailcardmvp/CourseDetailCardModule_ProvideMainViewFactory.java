/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailCardModule_ProvideMainViewFactory implements Factory<CourseDetailCardContract.View> {
  private final CourseDetailCardModule module;

  public CourseDetailCardModule_ProvideMainViewFactory(CourseDetailCardModule module) {
    this.module = module;
  }

  @Override
  public CourseDetailCardContract.View get() {
    // Asks the module on every call and throws NullPointerException if it gets null. The component
    // wraps this factory in DoubleCheck so the call happens once.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseDetailCardModule_ProvideMainViewFactory create(CourseDetailCardModule module) {
    return new CourseDetailCardModule_ProvideMainViewFactory(module);
  }
}
