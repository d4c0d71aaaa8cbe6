/*
 * Declares an activity-scoped component that uses AppComponent and RegModule to inject a
 * RegFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RegModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.login.RegFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegModule.class)
public interface RegComponent {
    void inject(RegFragment fragment);
}
