/*
 * Injects VideoDetailActivity with no module. The view is bound through the builder and the
 * remaining bindings come from AppComponent.
 */
package coachview.ezon.com.ezoncoach.di.component;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoDetailActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface VideoDetailComponent {
    void inject(VideoDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given instance as VideoDetailContract.View for anything in the graph that
         * requests it.
         */
        @BindsInstance
        Builder view(VideoDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if either view or appComponent was not supplied beforehand.
         */
        VideoDetailComponent build();
    }
}
