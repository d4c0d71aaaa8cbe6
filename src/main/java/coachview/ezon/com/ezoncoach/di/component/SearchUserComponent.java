/*
 * Dagger component that wires SearchUserFragment to AppComponent and SearchUserModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchUserModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.search.SearchUserFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchUserModule.class)
public interface SearchUserComponent {
    /**
     * Fills the fragment's injected fields. Build the component with both inputs before calling
     * this.
     */
    void inject(SearchUserFragment fragment);
}
