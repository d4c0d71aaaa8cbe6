/*
 * Declares an activity-scoped component that uses AppComponent and PostEditModule to inject a
 * PostEditFragment, built by its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PostEditModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment.PostEditFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PostEditModule.class)
public interface PostEditComponent {
    void inject(PostEditFragment fragment);
}
