/*
 * Dagger component that injects SearchOrderFragment using AppComponent and SearchOrderModule
 * bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchOrderModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchOrderFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchOrderModule.class)
public interface SearchOrderComponent {
    /**
     * Sets the fragment's injected fields. Each built component keeps its own ActivityScope
     * instances.
     */
    void inject(SearchOrderFragment fragment);
}
