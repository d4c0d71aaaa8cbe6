/*
 * Dagger module that returns the ChoiceDetailContract.View given to its constructor and exposes
 * the injected ChoiceDetailModel as ChoiceDetailContract.Model, each kept once per @ActivityScope
 * component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ChoiceDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ChoiceDetailModule {
    /**
     * Only the constructor sets this, since the graph cannot build the view.
     */
    private ChoiceDetailContract.View view;

    public ChoiceDetailModule(ChoiceDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChoiceDetailContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ChoiceDetailContract.Model provideMainModel(ChoiceDetailModel model) {
        return model;
    }
}
