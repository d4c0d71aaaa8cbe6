/*
 * Declares an activity-scoped component that combines AppComponent with ExpertDetailModule to
 * inject an ExpertDetailFragment, created through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertDetailModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertDetailFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertDetailModule.class)
public interface ExpertDetailComponent {
    void inject(ExpertDetailFragment fragment);
}
