/*
 * Builds the graph for SearchRaceFragment from an AppComponent plus a SearchRaceModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchRaceModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchRaceFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchRaceModule.class)
public interface SearchRaceComponent {
    /**
     * Injects the given fragment. Scoped objects are shared only within this one component.
     */
    void inject(SearchRaceFragment fragment);
}
