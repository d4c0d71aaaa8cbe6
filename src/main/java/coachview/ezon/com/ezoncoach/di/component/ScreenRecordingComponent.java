/*
 * Dagger component whose inject target is VideoEditActivity, resolved against AppComponent and
 * ScreenRecordingModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScreenRecordingModule.class)
public interface ScreenRecordingComponent {
    /**
     * Populates the activity's injected fields. Scoped bindings live as long as this component
     * instance.
     */
    void inject(VideoEditActivity activity);
}
