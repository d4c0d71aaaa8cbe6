/*
 * Declares an activity-scoped component on AppComponent and FollowFansModule that can inject
 * either a FollowFragment or a FansFragment. Both fragments are served from the same module's
 * bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FollowFansModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FansFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans.FollowFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FollowFansModule.class)
public interface FollowFansComponent {
    void inject(FollowFragment fragment);

    void inject(FansFragment fragment);
}
