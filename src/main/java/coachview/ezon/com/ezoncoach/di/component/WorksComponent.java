/*
 * Dagger component for WorksFragment, resolved against AppComponent and WorksModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.WorksModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.WorksFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorksModule.class)
public interface WorksComponent {
    /**
     * Members injection into the fragment. Nothing new is constructed for the fragment itself.
     */
    void inject(WorksFragment fragment);
}
