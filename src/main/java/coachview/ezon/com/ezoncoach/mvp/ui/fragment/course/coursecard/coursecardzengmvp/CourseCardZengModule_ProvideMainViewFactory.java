/*
 * Hands the module's view to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCardZengModule_ProvideMainViewFactory implements Factory<CourseCardZengContract.View> {
  private final CourseCardZengModule module;

  public CourseCardZengModule_ProvideMainViewFactory(CourseCardZengModule module) {
    this.module = module;
  }

  @Override
  public CourseCardZengContract.View get() {
    // Every call goes back to the module, and a null result throws NullPointerException. Caching
    // happens only through the DoubleCheck wrapper in the component.
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseCardZengModule_ProvideMainViewFactory create(CourseCardZengModule module) {
    return new CourseCardZengModule_ProvideMainViewFactory(module);
  }
}
