/*
 * Dagger component for SearchAllFragment. AppComponent supplies the shared bindings and
 * SearchAllModule supplies the rest.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchAllModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchAllFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchAllModule.class)
public interface SearchAllComponent {
    /**
     * Injects into the fragment passed in and returns nothing.
     */
    void inject(SearchAllFragment fragment);
}
