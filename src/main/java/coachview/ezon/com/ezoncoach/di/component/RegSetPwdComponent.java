/*
 * Dagger component for RegSetPwdFragment. Building it needs an AppComponent instance and a
 * RegSetPwdModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RegSetPwdModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegSetPwdFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegSetPwdModule.class)
public interface RegSetPwdComponent {
    /**
     * Fills the fragment's injected fields in place, so call it before the fragment reads them.
     */
    void inject(RegSetPwdFragment fragment);
}
