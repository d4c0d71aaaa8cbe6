/*
 * Injects SendCommentFragmentFragment without any module. The view arrives through the builder,
 * everything else comes from AppComponent, and FragmentScope governs the scoped bindings.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.SendCommentFragmentFragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SendCommentFragmentComponent {
    void inject(SendCommentFragmentFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Whatever instance is passed here is bound as SendCommentFragmentContract.View across the
         * graph.
         */
        @BindsInstance
        Builder view(SendCommentFragmentContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent was not set first.
         */
        SendCommentFragmentComponent build();
    }
}
