/*
 * Supplies the fragment's view by calling ExerciseModule.provideMainView on each get and rejecting
 * a null result with NullPointerException. DaggerExerciseComponent wraps this factory in
 * DoubleCheck, so the module call happens once per component.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseModule_ProvideMainViewFactory implements Factory<ExerciseContract.View> {
  private final ExerciseModule module;

  public ExerciseModule_ProvideMainViewFactory(ExerciseModule module) {
    this.module = module;
  }

  @Override
  public ExerciseContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExerciseModule_ProvideMainViewFactory create(ExerciseModule module) {
    return new ExerciseModule_ProvideMainViewFactory(module);
  }
}
