/*
 * Declares an activity-scoped component that draws on AppComponent and PersonCenterModule to
 * inject a PersonCenterFragment, built through its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PersonCenterModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonCenterFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonCenterModule.class)
public interface PersonCenterComponent {
    void inject(PersonCenterFragment fragment);
}
