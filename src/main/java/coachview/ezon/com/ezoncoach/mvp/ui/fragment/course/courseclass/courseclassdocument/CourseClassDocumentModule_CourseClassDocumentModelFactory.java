/*
 * Supplies the Model interface by passing a CourseClassDocumentModel from the provider through the
 * module's binding method. Dagger's Preconditions.checkNotNull rejects a null result by throwing
 * NullPointerException with the given message. The static proxy method does the same check for a
 * caller that already holds a module and a model.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseClassDocumentModule_CourseClassDocumentModelFactory
    implements Factory<CourseClassDocumentContract.Model> {
  private final CourseClassDocumentModule module;

  private final Provider<CourseClassDocumentModel> modelProvider;

  public CourseClassDocumentModule_CourseClassDocumentModelFactory(
      CourseClassDocumentModule module, Provider<CourseClassDocumentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseClassDocumentContract.Model get() {
    // A new model is fetched from the provider on each call, so any reuse depends on how the
    // provider itself is scoped.
    return Preconditions.checkNotNull(
        module.CourseClassDocumentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassDocumentModule_CourseClassDocumentModelFactory create(
      CourseClassDocumentModule module, Provider<CourseClassDocumentModel> modelProvider) {
    return new CourseClassDocumentModule_CourseClassDocumentModelFactory(module, modelProvider);
  }

  public static CourseClassDocumentContract.Model proxyCourseClassDocumentModel(
      CourseClassDocumentModule instance, CourseClassDocumentModel model) {
    return Preconditions.checkNotNull(
        instance.CourseClassDocumentModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
