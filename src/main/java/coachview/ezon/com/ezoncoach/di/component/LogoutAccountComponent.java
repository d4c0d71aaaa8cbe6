/*
 * Declares an activity-scoped component that depends on AppComponent and LogoutAccountModule and
 * injects a LogoutAccountActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.LogoutAccountModule;
import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.LogoutAccountActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LogoutAccountModule.class)
public interface LogoutAccountComponent {
    void inject(LogoutAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as an instance for the graph's consumers; build needs both this
         * and appComponent to have been supplied.
         */
        @BindsInstance
        Builder view(LogoutAccountContract.View view);

        Builder appComponent(AppComponent appComponent);

        LogoutAccountComponent build();
    }
}
