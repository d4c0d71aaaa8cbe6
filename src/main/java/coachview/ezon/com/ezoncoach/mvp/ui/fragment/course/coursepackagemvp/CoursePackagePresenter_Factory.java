/*
 * Dagger factory that builds a new CoursePackagePresenter on each get call from the model and view
 * providers. Constructing it also runs buildContext on the model, so the view's context must be
 * available at that time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursePackagePresenter_Factory implements Factory<CoursePackagePresenter> {
  private final Provider<CoursePackageModel> modelProvider;

  private final Provider<CoursePackageContract.View> rootViewProvider;

  public CoursePackagePresenter_Factory(
      Provider<CoursePackageModel> modelProvider,
      Provider<CoursePackageContract.View> rootViewProvider) {
      this.modelProvider = modelProvider;
      this.rootViewProvider = rootViewProvider;
}

  @Override
  public CoursePackagePresenter get() {
      // The model is fetched before the view, matching the order of the constructor's arguments.
      return new CoursePackagePresenter(modelProvider.get(), rootViewProvider.get());
}

  public static CoursePackagePresenter_Factory create(
      Provider<CoursePackageModel> modelProvider,
      Provider<CoursePackageContract.View> rootViewProvider) {
      return new CoursePackagePresenter_Factory(modelProvider, rootViewProvider);
}
}
