/*
 * Dagger factory that builds an ExerciseModel from a provided IRepositoryManager.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseModel_Factory implements Factory<ExerciseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ExerciseModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ExerciseModel get() {
    // Each get call makes a new ExerciseModel; one shared instance per screen comes from the
    // @ActivityScope binding in ExerciseModule.
    return new ExerciseModel(repositoryManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static ExerciseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ExerciseModel_Factory(repositoryManagerProvider);
  }
}
