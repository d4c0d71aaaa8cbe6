/*
 * Declares an activity-scoped component, built on AppComponent and EpSearchModule, that injects an
 * EpSearchActivity.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EpSearchModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.EpSearchActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EpSearchModule.class)
public interface EpSearchComponent {
    void inject(EpSearchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied view into the graph directly; build fails unless both the view and
         * appComponent have been supplied.
         */
        @BindsInstance
        Builder view(EpSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        EpSearchComponent build();
    }
}
