/*
 * Declares an activity-scoped component that combines AppComponent with RecommendDetailModule to
 * inject a RecommendDetailFragment, created through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RecommendDetailModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.RecommendDetailFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RecommendDetailModule.class)
public interface RecommendDetailComponent {
    void inject(RecommendDetailFragment fragment);
}
