/*
 * Resolves the Model contract by passing an ExercisecModel through the module and rejecting a null
 * result. get() fetches a fresh model from the provider on each call, while proxyProvideMainModel
 * applies the same mapping to a model passed in directly.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExercisecModule_ProvideMainModelFactory implements Factory<ExercisecContract.Model> {
    private final ExercisecModule module;
    private final Provider<ExercisecModel> modelProvider;

    public ExercisecModule_ProvideMainModelFactory(ExercisecModule module, Provider<ExercisecModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExercisecContract.Model get() {
        // checkNotNull throws with this message if provideMainModel returns null, because the
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.provideMainModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ExercisecModule_ProvideMainModelFactory create(
            ExercisecModule module,
            Provider<ExercisecModel> modelProvider) {
        return new ExercisecModule_ProvideMainModelFactory(module, modelProvider);
    }

    public static ExercisecContract.Model proxyProvideMainModel(
            ExercisecModule instance,
            ExercisecModel model) {
        return Preconditions.checkNotNull(
                instance.provideMainModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
