/*
 * Creates a new CourseCardNianPresenter on every call to get, pulling the model and the view from
 * their providers at that moment; create is a static shortcut for the constructor.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursecard.coursecardnianmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseCardNianPresenter_Factory implements Factory<CourseCardNianPresenter> {
  private final Provider<CourseCardNianModel> modelProvider;

  private final Provider<CourseCardNianContract.View> rootViewProvider;

  public CourseCardNianPresenter_Factory(
      Provider<CourseCardNianModel> modelProvider,
      Provider<CourseCardNianContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CourseCardNianPresenter get() {
    // The presenter constructor at once calls getViewContext on the view and buildContext on the
    // model, so both providers must already yield usable objects here.
    return new CourseCardNianPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static CourseCardNianPresenter_Factory create(
      Provider<CourseCardNianModel> modelProvider,
      Provider<CourseCardNianContract.View> rootViewProvider) {
    return new CourseCardNianPresenter_Factory(modelProvider, rootViewProvider);
  }
}
