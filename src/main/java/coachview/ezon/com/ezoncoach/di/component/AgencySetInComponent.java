/*
 * Declares the ActivityScope Dagger component that injects AgencySetInFragment, reusing
 * ApplyForExpertModule for its bindings and AppComponent for shared application objects.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.AgencySetInFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ApplyForExpertModule.class)
public interface AgencySetInComponent {
    void inject(AgencySetInFragment fragment);
}
