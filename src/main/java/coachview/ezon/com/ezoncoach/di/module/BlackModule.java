/*
 * Dagger module that hands out the BlackContract.View it was built with and presents the injected
 * BlackModel as BlackContract.Model, each once per @ActivityScope component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.model.BlackModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class BlackModule {
    private BlackContract.View view;

    public BlackModule(BlackContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BlackContract.View provideMainView() {
        return this.view;
    }


    /**
     * Only widens the type; the BlackModel itself comes from the graph.
     */
    @ActivityScope
    @Provides
    BlackContract.Model provideMainModel(BlackModel model) {
        return model;
    }
}
