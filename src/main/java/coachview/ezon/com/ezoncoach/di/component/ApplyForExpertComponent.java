/*
 * Declares the ActivityScope Dagger component that injects ApplyForExpertFragment, with bindings
 * from ApplyForExpertModule and shared application objects exposed by AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ApplyForExpertModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ApplyForExpertFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ApplyForExpertModule.class)
public interface ApplyForExpertComponent {
    void inject(ApplyForExpertFragment fragment);
}
