/*
 * Wires WebActivity to AppComponent bindings plus those of WebModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WebModule;
import coachview.ezon.com.ezoncoach.web.WebActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WebModule.class)
public interface WebComponent {
    /**
     * Injects the activity in place. Build the component with both inputs first.
     */
    void inject(WebActivity activity);
}
