/*
 * Builds the object graph for ReplyAlbumFragment from AppComponent bindings plus ReplyAlbumModule,
 * with ActivityScope bindings shared per component instance.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ReplyAlbumModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.ReplyAlbumFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReplyAlbumModule.class)
public interface ReplyAlbumComponent {
    /**
     * Members injection: sets the fragment's injected fields and returns nothing.
     */
    void inject(ReplyAlbumFragment fragment);
}
