/*
 * Turns the module's Model binding into a Factory. get pulls a fresh CourseCardNianModel from the
 * provider, passes it through the module method and rejects a null result.
 * proxyCourseCardNianModel does the same for a model the caller already holds.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class should be in the same package with {@link CourseCardNianModule}, because it
 * calls the module's package-private provider method.
 */
public final class CourseCardNianModule_CourseCardNianModelFactory implements Factory<CourseCardNianContract.Model> {
  private final CourseCardNianModule module;

  private final Provider<CourseCardNianModel> modelProvider;

  public CourseCardNianModule_CourseCardNianModelFactory(
      CourseCardNianModule module, Provider<CourseCardNianModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseCardNianContract.Model get() {
    // checkNotNull throws a NullPointerException with the given message if the module method
    // returns null, so get never hands back null.
    return Preconditions.checkNotNull(
        module.CourseCardNianModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseCardNianModule_CourseCardNianModelFactory create(
      CourseCardNianModule module, Provider<CourseCardNianModel> modelProvider) {
    return new CourseCardNianModule_CourseCardNianModelFactory(module, modelProvider);
  }

  /**
   * Takes the model directly, so no provider lookup happens on this path.
   */
  public static CourseCardNianContract.Model proxyCourseCardNianModel(
      CourseCardNianModule instance, CourseCardNianModel model) {
    return Preconditions.checkNotNull(
        instance.CourseCardNianModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
