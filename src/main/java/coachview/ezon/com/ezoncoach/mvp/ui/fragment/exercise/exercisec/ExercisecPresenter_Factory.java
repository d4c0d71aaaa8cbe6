/*
 * Builds ExercisecPresenter instances for injection from a model provider and a view provider.
 * Every get() calls both providers and constructs a new presenter, whose constructor registers
 * itself with that model, and create() wraps the two providers in a factory.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisecPresenter_Factory implements Factory<ExercisecPresenter> {
    private final Provider<ExercisecModel> modelProvider;
    private final Provider<ExercisecContract.View> rootViewProvider;

    public ExercisecPresenter_Factory(
            Provider<ExercisecModel> modelProvider,
            Provider<ExercisecContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public ExercisecPresenter get() {
        return new ExercisecPresenter(modelProvider.get(), rootViewProvider.get());
    }

    public static ExercisecPresenter_Factory create(
            Provider<ExercisecModel> modelProvider,
            Provider<ExercisecContract.View> rootViewProvider) {
        return new ExercisecPresenter_Factory(modelProvider, rootViewProvider);
    }
}
