/*
 * Declares a fragment-scoped component that depends on AppComponent and EpSearchVideoModule and
 * injects an EpSearchVideoFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EpSearchVideoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EpSearchVideoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = EpSearchVideoModule.class)
public interface EpSearchVideoComponent {
    void inject(EpSearchVideoFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is bound as an instance for the graph's consumers; build requires
         * it and appComponent to have been set beforehand.
         */
        @BindsInstance
        Builder view(EpSearchVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        EpSearchVideoComponent build();
    }
}
