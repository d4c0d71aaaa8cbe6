package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.FollowVideoModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.main.FollowVideoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Declares an activity-scoped component that uses AppComponent and FollowVideoModule to inject a
 * FollowVideoFragment, built through its default builder.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FollowVideoModule.class)
public interface FollowVideoComponent {
    void inject(FollowVideoFragment fragment);
}
