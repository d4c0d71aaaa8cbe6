/*
 * Declares an activity-scoped component that uses AppComponent and ExpertEvaluateModule to inject
 * an ExpertEvaluateFragment, created via its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertEvaluateModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertEvaluateFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertEvaluateModule.class)
public interface ExpertEvaluateComponent {
    void inject(ExpertEvaluateFragment fragment);
}
