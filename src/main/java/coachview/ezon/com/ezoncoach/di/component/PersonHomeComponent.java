/*
 * Declares an activity-scoped component on AppComponent and PersonHomeModule that can inject
 * either a PersonHomeActivity or a PersonHomeFragment. Both targets are served by that module's
 * bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PersonHomeModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonHomeFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonHomeModule.class)
public interface PersonHomeComponent {
    void inject(PersonHomeActivity activity);

    void inject(PersonHomeFragment fragment);
}
