/*
 * Dagger factory for the module method that exposes CourseClassClassModel as the contract's Model.
 * It gets the concrete model from its provider and passes it through the module. It rejects a null
 * result. The static proxy lets other generated code call the same module method directly, with a
 * model it already has.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseClassClassModule_CourseClassClassModelFactory implements Factory<CourseClassClassContract.Model> {
  private final CourseClassClassModule module;

  private final Provider<CourseClassClassModel> modelProvider;

  public CourseClassClassModule_CourseClassClassModelFactory(CourseClassClassModule module, Provider<CourseClassClassModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseClassClassContract.Model get() {  
    // If the module method returns null, this throws a NullPointerException with the given message
    // instead of handing out null.
    return Preconditions.checkNotNull(
        module.CourseClassClassModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseClassClassModule_CourseClassClassModelFactory create(CourseClassClassModule module, Provider<CourseClassClassModel> modelProvider) {
    return new CourseClassClassModule_CourseClassClassModelFactory(module, modelProvider);
  }

  /**
   * Same null check as get, but it takes the model as an argument instead of asking a provider.
   */
  public static CourseClassClassContract.Model proxyCourseClassClassModel(CourseClassClassModule instance, CourseClassClassModel model) {
    return Preconditions.checkNotNull(
        instance.CourseClassClassModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
