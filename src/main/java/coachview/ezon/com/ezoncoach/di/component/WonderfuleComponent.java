/*
 * Object graph for WonderfuleFragment, built from an AppComponent dependency plus
 * WonderfuleModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WonderfuleModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.WonderfuleFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WonderfuleModule.class)
public interface WonderfuleComponent {
    /**
     * Fills the fragment's injected fields. Scoped objects are shared only inside this component.
     */
    void inject(WonderfuleFragment fragment);
}
