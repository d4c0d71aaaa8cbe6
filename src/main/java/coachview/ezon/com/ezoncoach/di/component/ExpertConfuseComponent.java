/*
 * Declares an activity-scoped component that draws on AppComponent and ExpertConfuseModule to
 * inject an ExpertConfuseFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertConfuseModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertConfuseFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertConfuseModule.class)
public interface ExpertConfuseComponent {
    void inject(ExpertConfuseFragment fragment);
}
