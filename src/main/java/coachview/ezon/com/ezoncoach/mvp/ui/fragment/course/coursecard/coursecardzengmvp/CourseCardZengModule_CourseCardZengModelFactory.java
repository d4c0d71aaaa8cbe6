/*
 * Turns the module's Model binding into a Factory. get pulls a fresh CourseCardZengModel from the
 * provider, passes it through the module method and rejects a null result.
 * proxyCourseCardZengModel does the same for a model the caller already holds.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class should be in the same package with {@link CourseCardZengModule}, because it
 * calls the module's package-private provider method.
 */
public final class CourseCardZengModule_CourseCardZengModelFactory implements Factory<CourseCardZengContract.Model> {
  private final CourseCardZengModule module;

  private final Provider<CourseCardZengModel> modelProvider;

  public CourseCardZengModule_CourseCardZengModelFactory(
      CourseCardZengModule module, Provider<CourseCardZengModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseCardZengContract.Model get() {
    // checkNotNull throws a NullPointerException with the given message if the module method
    // returns null, so get never hands back null.
    return Preconditions.checkNotNull(
        module.CourseCardZengModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseCardZengModule_CourseCardZengModelFactory create(
      CourseCardZengModule module, Provider<CourseCardZengModel> modelProvider) {
    return new CourseCardZengModule_CourseCardZengModelFactory(module, modelProvider);
  }

  /**
   * Takes the model directly, so no provider lookup happens on this path.
   */
  public static CourseCardZengContract.Model proxyCourseCardZengModel(
      CourseCardZengModule instance, CourseCardZengModel model) {
    return Preconditions.checkNotNull(
        instance.CourseCardZengModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
