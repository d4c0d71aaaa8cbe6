/*
 * Dagger component for the exercise screen in ActivityScope; it combines ExerciseModule with the
 * app-wide AppComponent and injects into an ExercisebFragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExerciseModule.class)
public interface ExerciseComponent {
    void inject(ExercisebFragment fragment);
}
