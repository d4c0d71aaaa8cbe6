/*
 * Wires SearchMainActivity to AppComponent and SearchMainModule bindings under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.SearchMainModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchMainActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SearchMainModule.class)
public interface SearchMainComponent {
    /**
     * Members injection into the activity. The component must first be built with both its
     * dependency and its module.
     */
    void inject(SearchMainActivity activity);
}
