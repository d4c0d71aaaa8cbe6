/*
 * Factory that supplies CourseDetailClassContract.Model by passing a CourseDetailClassModel from
 * its provider to the module's binding method. Both get() and the static proxy method reject a
 * null result with a NullPointerException that carries the message shown, so a module that returns
 * null fails at the point of injection.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseDetailClassModule_CourseDetailClassModelFactory
    implements Factory<CourseDetailClassContract.Model> {
  private final CourseDetailClassModule module;

  private final Provider<CourseDetailClassModel> modelProvider;

  public CourseDetailClassModule_CourseDetailClassModelFactory(
      CourseDetailClassModule module, Provider<CourseDetailClassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseDetailClassContract.Model get() {
    return Preconditions.checkNotNull(
        module.CourseDetailClassModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseDetailClassModule_CourseDetailClassModelFactory create(
      CourseDetailClassModule module, Provider<CourseDetailClassModel> modelProvider) {
    return new CourseDetailClassModule_CourseDetailClassModelFactory(module, modelProvider);
  }

  /**
   * Does the same binding as get() for a module and model the caller already holds, without going
   * through a provider.
   */
  public static CourseDetailClassContract.Model proxyCourseDetailClassModel(
      CourseDetailClassModule instance, CourseDetailClassModel model) {
    return Preconditions.checkNotNull(
        instance.CourseDetailClassModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
