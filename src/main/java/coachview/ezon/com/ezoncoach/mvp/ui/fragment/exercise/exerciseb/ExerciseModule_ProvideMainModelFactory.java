/*
 * Dagger factory that gets the Model binding by calling ExerciseModule.provideMainModel with an
 * ExerciseModel taken from its provider.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseModule_ProvideMainModelFactory implements Factory<ExerciseContract.Model> {
  private final ExerciseModule module;

  private final Provider<ExerciseModel> modelProvider;

  public ExerciseModule_ProvideMainModelFactory(
      ExerciseModule module, Provider<ExerciseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExerciseContract.Model get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExerciseModule_ProvideMainModelFactory create(
      ExerciseModule module, Provider<ExerciseModel> modelProvider) {
    return new ExerciseModule_ProvideMainModelFactory(module, modelProvider);
  }

  /**
   * Runs the same check as get, for a caller that already holds an ExerciseModel instead of a
   * provider.
   */
  public static ExerciseContract.Model proxyProvideMainModel(
      ExerciseModule instance, ExerciseModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
