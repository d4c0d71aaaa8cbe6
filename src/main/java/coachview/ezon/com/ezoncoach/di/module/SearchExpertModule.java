/*
 * Supplies the ExpertConfuseContract bindings: the View given to the constructor, and an
 * ExpertConfuseModel instance exposed as the contract's Model, each cached per activity-scoped
 * component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchExpertModule {
    private ExpertConfuseContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchExpertModule(ExpertConfuseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpertConfuseContract.View provideMainView() {
        return this.view;
    }


    /**
     * Any other module that binds ExpertConfuseContract types in the same component would clash
     * with these bindings.
     */
    @ActivityScope
    @Provides
    ExpertConfuseContract.Model provideMainModel(ExpertConfuseModel model) {
        return model;
    }
}
