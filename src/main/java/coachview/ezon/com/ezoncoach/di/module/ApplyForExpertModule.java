/*
 * Dagger module for ApplyForExpertContract. provideMainView returns the view given at
 * construction, and provideMainModel exposes the injected ApplyForExpertModel as the contract's
 * Model. Both are cached per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.mvp.model.ApplyForExpertModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ApplyForExpertModule {
    private ApplyForExpertContract.View view;

    /**
     * The view has to be passed in here, since nothing else in the graph supplies it.
     */
    public ApplyForExpertModule(ApplyForExpertContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApplyForExpertContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ApplyForExpertContract.Model provideMainModel(ApplyForExpertModel model) {
        return model;
    }
}
