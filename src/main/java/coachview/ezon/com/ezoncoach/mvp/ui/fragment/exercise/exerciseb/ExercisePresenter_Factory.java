/*
 * Dagger factory that builds an ExercisePresenter from providers of the model and the view.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisePresenter_Factory implements Factory<ExercisePresenter> {
  private final Provider<ExerciseModel> modelProvider;

  private final Provider<ExerciseContract.View> rootViewProvider;

  public ExercisePresenter_Factory(
      Provider<ExerciseModel> modelProvider, Provider<ExerciseContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ExercisePresenter get() {
    // Builds a new presenter on every call and asks both providers again, which also runs the
    // presenter's constructor and so calls buildContext on the model it receives.
    return new ExercisePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ExercisePresenter_Factory create(
      Provider<ExerciseModel> modelProvider, Provider<ExerciseContract.View> rootViewProvider) {
    return new ExercisePresenter_Factory(modelProvider, rootViewProvider);
  }
}
