/*
 * Declares an activity-scoped component that uses AppComponent and MainStudentModule to inject a
 * MainActivity, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MainStudentModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainStudentModule.class)
public interface MainStudentComponent {
    void inject(MainActivity activity);
}
