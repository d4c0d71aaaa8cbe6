/*
 * Declares an activity-scoped component, built on AppComponent and MyCourseModule, that injects a
 * MyCourseActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.MyCourseModule;
import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MyCourseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCourseModule.class)
public interface MyCourseComponent {
    void inject(MyCourseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view supplied here is bound into the graph as an instance; build requires both it
         * and appComponent to be set.
         */
        @BindsInstance
        Builder view(MyCourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        MyCourseComponent build();
    }
}
