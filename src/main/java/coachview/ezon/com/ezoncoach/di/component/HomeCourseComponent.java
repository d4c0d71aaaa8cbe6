/*
 * Declares an activity-scoped component that uses AppComponent and HomeCourseModule to inject a
 * HomeCourseFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.HomeCourseModule;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCourseFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeCourseModule.class)
public interface HomeCourseComponent {
    void inject(HomeCourseFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Puts the passed view into the graph as a bound instance; both it and appComponent must
         * be set before build.
         */
        @BindsInstance
        Builder view(HomeCourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeCourseComponent build();
    }
}
