/*
 * Declares an activity-scoped component using AppComponent and EpVideoMoreModule that injects an
 * EpVideoMoreActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EpVideoMoreModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EpVideoMoreContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpVideoMoreActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EpVideoMoreModule.class)
public interface EpVideoMoreComponent {
    void inject(EpVideoMoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound into the graph as an instance; both it and appComponent
         * must be set before build is called.
         */
        @BindsInstance
        Builder view(EpVideoMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        EpVideoMoreComponent build();
    }
}
