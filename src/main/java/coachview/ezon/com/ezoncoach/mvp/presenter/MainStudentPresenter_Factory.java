/*
 * Creates MainStudentPresenter objects for the injection framework from two providers, one for the
 * model and one for the view, and calls both each time a presenter is requested.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStudentPresenter_Factory implements Factory<MainStudentPresenter> {
  private final Provider<MainStudentModel> modelProvider;

  private final Provider<MainStudentContract.View> rootViewProvider;

  public MainStudentPresenter_Factory(
      Provider<MainStudentModel> modelProvider,
      Provider<MainStudentContract.View> rootViewProvider) {

    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainStudentPresenter get() {
    // A new presenter is built on every call, so the model setup in its constructor runs again
    // each time.
    return new MainStudentPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static MainStudentPresenter_Factory create(
      Provider<MainStudentModel> modelProvider,
      Provider<MainStudentContract.View> rootViewProvider) {
    return new MainStudentPresenter_Factory(modelProvider, rootViewProvider);
  }
}
