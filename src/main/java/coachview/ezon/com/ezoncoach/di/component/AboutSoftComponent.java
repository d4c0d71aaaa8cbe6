/*
 * Declares the Dagger component that injects AboutSoftFragment, taking shared objects from
 * AppComponent and screen bindings from AboutSoftModule, all under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.AboutSoftModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.about.AboutSoftFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * description: 关于软件
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutSoftModule.class)
public interface AboutSoftComponent {
    void inject(AboutSoftFragment fragment);
}
