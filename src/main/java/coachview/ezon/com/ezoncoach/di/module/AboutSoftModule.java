/*
 * Dagger module that returns the AboutSoftContract.View passed to its constructor and exposes an
 * injected AboutSoftModel as AboutSoftContract.Model, each kept once per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.mvp.model.AboutSoftModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AboutSoftModule {
    /**
     * The graph cannot build this view, so the caller must supply it before the component is
     * built.
     */
    private AboutSoftContract.View view;

    public AboutSoftModule(AboutSoftContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutSoftContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AboutSoftContract.Model provideMainModel(AboutSoftModel model) {
        return model;
    }
}
