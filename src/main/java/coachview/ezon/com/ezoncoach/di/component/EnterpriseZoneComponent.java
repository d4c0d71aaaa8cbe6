/*
 * Declares the ActivityScope Dagger component that injects EnterpriseZoneActivity from
 * EnterpriseZoneModule and AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EnterpriseZoneModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EnterpriseZoneActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnterpriseZoneModule.class, dependencies = AppComponent.class)
public interface EnterpriseZoneComponent {
    void inject(EnterpriseZoneActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes a binding in the graph for the module's providers; build
         * requires both it and appComponent to have been set.
         */
        @BindsInstance
        Builder view(EnterpriseZoneContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnterpriseZoneComponent build();
    }
}
