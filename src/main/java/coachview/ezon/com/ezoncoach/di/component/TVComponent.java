/*
 * Builds the graph for TVFragment from an AppComponent dependency and TVModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.TVModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.TVFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TVModule.class)
public interface TVComponent {
    /**
     * Injects the fragment in place. Scoped instances belong to this component instance.
     */
    void inject(TVFragment fragment);
}
