/*
 * Declares the Dagger component that fills BlackFragment's injected members, drawing on
 * BlackModule plus the objects AppComponent exposes, scoped with ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.BlackModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.report.BlackFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * description: 黑名单
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BlackModule.class)
public interface BlackComponent {
    void inject(BlackFragment fragment);
}
