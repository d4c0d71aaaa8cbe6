/*
 * Declares an activity-scoped component, built on AppComponent and HomeMsgModule, that injects a
 * HomeMsgActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.HomeMsgModule;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.HomeMsgActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeMsgModule.class)
public interface HomeMsgComponent {
    void inject(HomeMsgActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here is bound as an instance in the graph; build requires it and
         * appComponent to be set first.
         */
        @BindsInstance
        Builder view(HomeMsgContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeMsgComponent build();
    }
}
