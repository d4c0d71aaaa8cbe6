/*
 * Declares an activity-scoped component that depends on AppComponent and HomeCompetitionModule and
 * injects a HomeCompetitionFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.HomeCompetitionModule;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.HomeCompetitionFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeCompetitionModule.class)
public interface HomeCompetitionComponent {
    void inject(HomeCompetitionFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view as an instance the graph can hand out; build needs both it and
         * appComponent to have been set.
         */
        @BindsInstance
        Builder view(HomeCompetitionContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeCompetitionComponent build();
    }
}
