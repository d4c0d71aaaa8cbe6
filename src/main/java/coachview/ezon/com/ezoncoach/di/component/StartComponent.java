/*
 * Wires StartActivity to AppComponent bindings plus those from StartModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.StartModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.StartActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = StartModule.class)
public interface StartComponent {
    /**
     * Members injection into the activity. Call it after building the component with both inputs.
     */
    void inject(StartActivity activity);
}
