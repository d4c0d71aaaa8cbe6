/*
 * Declares the ActivityScope Dagger component that injects EpManageStaffActivity from
 * EpManageStaffModule and AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EpManageStaffModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EpManageStaffContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpManageStaffActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EpManageStaffModule.class, dependencies = AppComponent.class)
public interface EpManageStaffComponent {
    void inject(EpManageStaffActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given view available as a binding for the module's providers; build requires
         * both this view and appComponent to have been set.
         */
        @BindsInstance
        Builder view(EpManageStaffContract.View view);

        Builder appComponent(AppComponent appComponent);

        EpManageStaffComponent build();
    }
}
