/*
 * Declares a fragment-scoped component that depends on AppComponent and PersonalModule and injects
 * a PersonalFragment.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.di.module.PersonalModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.PersonalFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonalModule.class)
public interface PersonalComponent {
    void inject(PersonalFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view into the graph as an instance; build fails unless both it and
         * appComponent have been set.
         */
        @BindsInstance
        Builder view(PersonalContract.View view);

        Builder appComponent(AppComponent appComponent);

        PersonalComponent build();
    }
}
