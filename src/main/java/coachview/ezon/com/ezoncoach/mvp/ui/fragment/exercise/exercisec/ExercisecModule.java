/*
 * Binds this screen's dependencies: the View is the instance passed to the constructor, and the
 * Model contract resolves to the injected ExercisecModel, both in activity scope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ExercisecModule {
    private ExercisecContract.View view;

    public ExercisecModule(ExercisecContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExercisecContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ExercisecContract.Model provideMainModel(ExercisecModel model) {
        return model;
    }
}
