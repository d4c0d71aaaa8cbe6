/*
 * Declares the ActivityScope Dagger component that injects EnterpriseZoneVerifyActivity, using
 * EnterpriseZoneVerifyModule and AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EnterpriseZoneVerifyModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneVerifyContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EnterpriseZoneVerifyActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EnterpriseZoneVerifyModule.class, dependencies = AppComponent.class)
public interface EnterpriseZoneVerifyComponent {
    void inject(EnterpriseZoneVerifyActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the view as a binding the module's providers can request; both it and
         * appComponent are required, so leaving either unset makes build fail.
         */
        @BindsInstance
        Builder view(EnterpriseZoneVerifyContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnterpriseZoneVerifyComponent build();
    }
}
