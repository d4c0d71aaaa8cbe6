/*
 * Declares the FragmentScope Dagger component that injects EnterPriseAllVideoFragment, combining
 * AppComponent's objects with EnterPriseAllVideoModule.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EnterPriseAllVideoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseAllVideoContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseAllVideoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = EnterPriseAllVideoModule.class, dependencies = AppComponent.class)
public interface EnterPriseAllVideoComponent {
    void inject(EnterPriseAllVideoFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the caller's view directly into the graph, so the module can receive it as a
         * dependency; both this and appComponent must be set before build succeeds.
         */
        @BindsInstance
        Builder view(EnterPriseAllVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnterPriseAllVideoComponent build();
    }
}
