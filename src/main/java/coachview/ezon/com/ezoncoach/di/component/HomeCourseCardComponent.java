/*
 * Declares an activity-scoped component, built on AppComponent and HomeCourseCardModule, that
 * injects a HomeCourseCardFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.HomeCourseCardModule;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCourseCardFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeCourseCardModule.class)
public interface HomeCourseCardComponent {
    void inject(HomeCourseCardFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The supplied view is bound into the graph as an instance; build requires it along with
         * appComponent to be set first.
         */
        @BindsInstance
        Builder view(HomeCourseCardContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeCourseCardComponent build();
    }
}
