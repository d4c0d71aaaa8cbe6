/*
 * Dagger factory that takes a CoursePackageModel from its provider and passes it through the
 * module's provides method to yield the contract Model. Both get and the static proxy reject a
 * null result with the same message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoursePackageModule_CoursePackageModelFactory
    implements Factory<CoursePackageContract.Model> {
  private final CoursePackageModule module;

  private final Provider<CoursePackageModel> modelProvider;

  public CoursePackageModule_CoursePackageModelFactory(
      CoursePackageModule module, Provider<CoursePackageModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
}

  @Override
  public CoursePackageContract.Model get() {
      // The module method returns its argument unchanged, so this check fails only if the model
      // provider returns null.
      return Preconditions.checkNotNull(
            module.CoursePackageModel(modelProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
}

  public static CoursePackageModule_CoursePackageModelFactory create(
      CoursePackageModule module, Provider<CoursePackageModel> modelProvider) {
      return new CoursePackageModule_CoursePackageModelFactory(module, modelProvider);
}

  /**
   * Static path for callers that already hold a module and a model, with no providers involved.
   */
  public static CoursePackageContract.Model proxyCoursePackageModel(
      CoursePackageModule instance, CoursePackageModel model) {
      return Preconditions.checkNotNull(
            instance.CoursePackageModel(model),
              "Cannot return null from a non-@Nullable @Provides method");
}
}
