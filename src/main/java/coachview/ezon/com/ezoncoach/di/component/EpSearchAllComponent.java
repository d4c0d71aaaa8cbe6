/*
 * Declares an activity-scoped component that depends on AppComponent and EpSearchAllModule and
 * injects an EpSearchAllFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EpSearchAllModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchAllFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EpSearchAllModule.class)
public interface EpSearchAllComponent {
    void inject(EpSearchAllFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The given view becomes a bound instance in the graph, available to anything the module
         * provides; build needs both this and appComponent set.
         */
        @BindsInstance
        Builder view(EpSearchAllContract.View view);

        Builder appComponent(AppComponent appComponent);

        EpSearchAllComponent build();
    }
}
