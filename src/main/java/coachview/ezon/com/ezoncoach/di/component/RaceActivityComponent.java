/*
 * Declares an activity-scoped component that draws on AppComponent and RaceActivityModule to
 * inject a RaceActivityFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.RaceActivityModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.race.RaceActivityFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RaceActivityModule.class)
public interface RaceActivityComponent {
    void inject(RaceActivityFragment fragment);
}
