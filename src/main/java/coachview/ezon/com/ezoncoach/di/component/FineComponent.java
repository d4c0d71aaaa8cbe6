/*
 * Declares an activity-scoped component that uses AppComponent and FineModule to inject a
 * FineFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FineModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FineFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FineModule.class)
public interface FineComponent {
    void inject(FineFragment fragment);
}
