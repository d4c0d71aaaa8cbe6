/*
 * Supplies the Model interface by running a CourseClassZhangModel from the provider through the
 * module's binding method. Preconditions.checkNotNull throws NullPointerException if that method
 * returns null. The static proxy applies the same check when the caller already holds a module and
 * a model.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseClassZhangModule_CourseClassZhangModelFactory
    implements Factory<CourseClassZhangContract.Model> {
  private final CourseClassZhangModule module;

  private final Provider<CourseClassZhangModel> modelProvider;

  public CourseClassZhangModule_CourseClassZhangModelFactory(
      CourseClassZhangModule module, Provider<CourseClassZhangModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseClassZhangContract.Model get() {
    return Preconditions.checkNotNull(
        module.CourseClassZhangModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassZhangModule_CourseClassZhangModelFactory create(
      CourseClassZhangModule module, Provider<CourseClassZhangModel> modelProvider) {
    return new CourseClassZhangModule_CourseClassZhangModelFactory(module, modelProvider);
  }

  /**
   * Unlike get(), this takes the model directly instead of asking a provider for it.
   */
  public static CourseClassZhangContract.Model proxyCourseClassZhangModel(
      CourseClassZhangModule instance, CourseClassZhangModel model) {
    return Preconditions.checkNotNull(
        instance.CourseClassZhangModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
