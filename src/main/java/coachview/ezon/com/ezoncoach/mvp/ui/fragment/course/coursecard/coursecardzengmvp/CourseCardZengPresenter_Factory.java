/*
 * Creates a new CourseCardZengPresenter on every call to get, pulling the model and the view from
 * their providers at that moment; create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardzengmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCardZengPresenter_Factory implements Factory<CourseCardZengPresenter> {
  private final Provider<CourseCardZengModel> modelProvider;

  private final Provider<CourseCardZengContract.View> rootViewProvider;

  public CourseCardZengPresenter_Factory(
      Provider<CourseCardZengModel> modelProvider,
      Provider<CourseCardZengContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseCardZengPresenter get() {
    // The presenter constructor at once calls getViewContext on the view and buildContext on the
    // model, so both providers must already yield usable objects here.
    return new CourseCardZengPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CourseCardZengPresenter_Factory create(
      Provider<CourseCardZengModel> modelProvider,
      Provider<CourseCardZengContract.View> rootViewProvider) {
    return new CourseCardZengPresenter_Factory(modelProvider, rootViewProvider);
  }
}
