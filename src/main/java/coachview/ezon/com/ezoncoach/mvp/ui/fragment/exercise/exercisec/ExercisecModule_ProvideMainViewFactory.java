/*
 * Returns the view from ExercisecModule.provideMainView on every get and throws
 * NullPointerException with this message if that is null. Caching is left to the DoubleCheck
 * wrapper in DaggerExercisecComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExercisecModule_ProvideMainViewFactory implements Factory<ExercisecContract.View> {
  private final ExercisecModule module;

  public ExercisecModule_ProvideMainViewFactory(ExercisecModule module) {
    this.module = module;
  }

  @Override
  public ExercisecContract.View get() {
    return Preconditions.checkNotNull(module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExercisecModule_ProvideMainViewFactory create(ExercisecModule module) {
    return new ExercisecModule_ProvideMainViewFactory(module);
  }
}
