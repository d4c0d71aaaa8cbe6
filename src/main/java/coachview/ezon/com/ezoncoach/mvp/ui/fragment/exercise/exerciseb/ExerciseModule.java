/*
 * Dagger module for the exercise screen that supplies the View passed to its constructor and binds
 * the Model interface to ExerciseModel, both scoped to ActivityScope.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ExerciseModule {
    private ExerciseContract.View view;

    /**
     * 构建ExerciseModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ExerciseModule(ExerciseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExerciseContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ExerciseContract.Model provideMainModel(ExerciseModel model) {
        return model;
    }

}
