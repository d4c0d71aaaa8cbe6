/*
 * Declares an activity-scoped component that uses AppComponent and MainModule to inject a
 * MainActivity2, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MainModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity2;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity2 activity);
}
