/*
 * Object graph for SearchExpertActivity, built from an AppComponent dependency plus
 * SearchExpertModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchExpertModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchExpertModule.class)
public interface SearchExpertComponent {
    /**
     * Fills the activity's injected fields. Each ActivityScope binding resolves to one instance
     * per component.
     */
    void inject(SearchExpertActivity activity);
}
