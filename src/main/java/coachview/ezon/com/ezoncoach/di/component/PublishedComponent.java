/*
 * Declares an activity-scoped component that uses AppComponent and PublishedModule to inject a
 * PublishedFragment, built by its default builder.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PublishedModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.video.PublishedFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PublishedModule.class)
public interface PublishedComponent {
    void inject(PublishedFragment fragment);
}
