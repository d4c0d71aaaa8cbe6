/*
 * Same wiring as ScreenRecordingComponent, but built from ScreenRecordingLandModule and injecting
 * VideoEditLandActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ScreenRecordingLandModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScreenRecordingLandModule.class)
public interface ScreenRecordingLandComponent {
    /**
     * Sets the activity's injected fields from this graph. Call it before those fields are read.
     */
    void inject(VideoEditLandActivity activity);
}
