/*
 * Declares this screen's dependency graph, drawing on the app component and ExercisecModule, and
 * injects ExercisecFragment.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExercisecModule.class)
public interface ExercisecComponent {
    void inject(ExercisecFragment fragment);
}
