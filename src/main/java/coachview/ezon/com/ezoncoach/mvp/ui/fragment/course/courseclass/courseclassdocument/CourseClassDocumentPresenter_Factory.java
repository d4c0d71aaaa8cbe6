/*
 * Constructs a new CourseClassDocumentPresenter on each get() call from the model and view
 * providers. Because the presenter's constructor wires itself into the model, each call replaces
 * the model's context and listener whenever the provider returns the same model.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassDocumentPresenter_Factory
    implements Factory<CourseClassDocumentPresenter> {
  private final Provider<CourseClassDocumentModel> modelProvider;

  private final Provider<CourseClassDocumentContract.View> rootViewProvider;

  public CourseClassDocumentPresenter_Factory(
      Provider<CourseClassDocumentModel> modelProvider,
      Provider<CourseClassDocumentContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseClassDocumentPresenter get() {
    // The model comes first and the view second, matching the order of the presenter's constructor
    // parameters.
    return new CourseClassDocumentPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CourseClassDocumentPresenter_Factory create(
      Provider<CourseClassDocumentModel> modelProvider,
      Provider<CourseClassDocumentContract.View> rootViewProvider) {
    return new CourseClassDocumentPresenter_Factory(modelProvider, rootViewProvider);
  }
}
