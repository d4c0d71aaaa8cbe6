/*
 * Declares an activity-scoped component that uses AppComponent and MainPageModule to inject a
 * MainPageFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MainPageModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.MainPageFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainPageModule.class)
public interface MainPageComponent {
    void inject(MainPageFragment fragment);
}
