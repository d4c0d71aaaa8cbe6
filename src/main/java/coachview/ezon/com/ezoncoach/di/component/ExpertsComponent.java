/*
 * Declares an activity-scoped component that depends on AppComponent and ExpertsModule and injects
 * an ExpertsFragment, built by its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertsModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertsFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertsModule.class)
public interface ExpertsComponent {
    void inject(ExpertsFragment fragment);
}
