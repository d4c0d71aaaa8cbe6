/*
 * Dagger component for ReplyEditVideoFragment. Building it requires both an AppComponent and a
 * ReplyEditVideoModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReplyEditVideoModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.ReplyEditVideoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReplyEditVideoModule.class)
public interface ReplyEditVideoComponent {
    /**
     * Injects into the existing fragment instance rather than creating one, so the fragment must
     * already be constructed.
     */
    void inject(ReplyEditVideoFragment fragment);
}
