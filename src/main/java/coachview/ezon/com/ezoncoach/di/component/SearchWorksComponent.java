/*
 * Object graph for SearchWorksFragment, resolved from AppComponent and SearchWorksModule under
 * ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchWorksModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchWorksFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchWorksModule.class)
public interface SearchWorksComponent {
    /**
     * Injects into the existing fragment. Nothing is created or returned for the fragment itself.
     */
    void inject(SearchWorksFragment fragment);
}
