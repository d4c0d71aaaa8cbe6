/*
 * Declares the FragmentScope Dagger component that injects EnterPriseExcellentVideoFragment,
 * combining AppComponent's shared objects with EnterPriseExcellentVideoModule bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.EnterPriseExcellentVideoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseExcellentVideoContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseExcellentVideoFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = EnterPriseExcellentVideoModule.class, dependencies = AppComponent.class)
public interface EnterPriseExcellentVideoComponent {
    void inject(EnterPriseExcellentVideoFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Puts the given view into the graph as a binding the module can depend on; build fails if
         * either this or appComponent was never set.
         */
        @BindsInstance
        Builder view(EnterPriseExcellentVideoContract.View view);

        Builder appComponent(AppComponent appComponent);

        EnterPriseExcellentVideoComponent build();
    }
}
