/*
 * Dagger component that injects LocalVideoListFragment using AppComponent and VideoListModule
 * bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.VideoListModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.LocalVideoListFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoListModule.class)
public interface VideoListComponent {
    /**
     * Sets the fragment's injected fields from this graph and returns nothing.
     */
    void inject(LocalVideoListFragment fragment);
}
