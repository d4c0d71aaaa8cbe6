/*
 * Declares an activity-scoped component that depends on AppComponent and
 * HomeCoursePackContractModule and injects a HomeCoursePackContractFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.HomeCoursePackContractModule;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCoursePackContractFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeCoursePackContractModule.class)
public interface HomeCoursePackContractComponent {
    void inject(HomeCoursePackContractFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied view directly into the graph, so the module's bindings can depend on
         * it; build fails unless this and appComponent are both set.
         */
        @BindsInstance
        Builder view(HomeCoursePackContractContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeCoursePackContractComponent build();
    }
}
