/*
 * Declares an activity-scoped component that uses AppComponent and PicEditModule to inject a
 * PictureEditActivity, built by its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PicEditModule;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PictureEditActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PicEditModule.class)
public interface PicEditComponent {
    void inject(PictureEditActivity activity);
}
