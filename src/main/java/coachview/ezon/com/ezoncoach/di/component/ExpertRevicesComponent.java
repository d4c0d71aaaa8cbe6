/*
 * Declares an activity-scoped component that joins AppComponent with ExpertRevicesModule to inject
 * an ExpertReviewsFragment, created through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ExpertRevicesModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.ExpertReviewsFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExpertRevicesModule.class)
public interface ExpertRevicesComponent {
    void inject(ExpertReviewsFragment fragment);
}
