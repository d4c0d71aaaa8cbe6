/*
 * Supplies ExercisecModel instances for injection. Each get() takes the current value from the
 * repository-manager provider and constructs a new model with it, and create() wraps a provider in
 * a factory.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisecModel_Factory implements Factory<ExercisecModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ExercisecModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ExercisecModel get() {
        return new ExercisecModel(repositoryManagerProvider.get());
    }

    public static ExercisecModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ExercisecModel_Factory(repositoryManagerProvider);
    }
}
