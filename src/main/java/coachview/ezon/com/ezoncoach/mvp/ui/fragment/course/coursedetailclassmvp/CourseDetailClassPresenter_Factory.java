/*
 * Factory that builds CourseDetailClassPresenter for Dagger from a model provider and a view
 * provider. Each get() takes a model and a view from the providers and constructs a new presenter,
 * whose constructor then connects the model to the view's context.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailClassPresenter_Factory
    implements Factory<CourseDetailClassPresenter> {
  private final Provider<CourseDetailClassModel> modelProvider;

  private final Provider<CourseDetailClassContract.View> rootViewProvider;

  public CourseDetailClassPresenter_Factory(
      Provider<CourseDetailClassModel> modelProvider,
      Provider<CourseDetailClassContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseDetailClassPresenter get() {
    return new CourseDetailClassPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CourseDetailClassPresenter_Factory create(
      Provider<CourseDetailClassModel> modelProvider,
      Provider<CourseDetailClassContract.View> rootViewProvider) {
    return new CourseDetailClassPresenter_Factory(modelProvider, rootViewProvider);
  }
}
