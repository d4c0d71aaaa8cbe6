/*
 * Builds a fresh CourseClassZhangPresenter on each get() call from the model and view providers.
 * Each construction rewires the supplied model's context and listener to the new presenter.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseClassZhangPresenter_Factory implements Factory<CourseClassZhangPresenter> {
  private final Provider<CourseClassZhangModel> modelProvider;

  private final Provider<CourseClassZhangContract.View> rootViewProvider;

  public CourseClassZhangPresenter_Factory(
      Provider<CourseClassZhangModel> modelProvider,
      Provider<CourseClassZhangContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseClassZhangPresenter get() {
    return new CourseClassZhangPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static helper equivalent to the constructor, taking the two providers in the same order.
   */
  public static CourseClassZhangPresenter_Factory create(
      Provider<CourseClassZhangModel> modelProvider,
      Provider<CourseClassZhangContract.View> rootViewProvider) {
    return new CourseClassZhangPresenter_Factory(modelProvider, rootViewProvider);
  }
}
