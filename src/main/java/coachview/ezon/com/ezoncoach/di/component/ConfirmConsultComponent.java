/*
 * Declares the ActivityScope Dagger component that injects ConfirmConsultActivity from
 * ConfirmConsultModule and AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.ConfirmConsultModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.ConfirmConsultActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConfirmConsultModule.class)
public interface ConfirmConsultComponent {
    void inject(ConfirmConsultActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view passed here becomes a binding in the graph that the module's providers can
         * request; both this and appComponent must be set before build, or build fails.
         */
        @BindsInstance
        Builder view(ConfirmConsultContract.View view);

        Builder appComponent(AppComponent appComponent);

        ConfirmConsultComponent build();
    }
}
