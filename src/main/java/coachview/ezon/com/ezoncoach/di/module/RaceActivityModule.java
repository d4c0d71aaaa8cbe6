/*
 * Dagger module that wraps the RaceActivityContract view given at construction and provides it,
 * plus RaceActivityModel as the contract's Model, to the graph that builds this screen's
 * presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.model.RaceActivityModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RaceActivityModule {
    private RaceActivityContract.View view;

    /**
     * 构建RaceActivityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RaceActivityModule(RaceActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RaceActivityContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RaceActivityContract.Model provideMainModel(RaceActivityModel model) {
        return model;
    }

}
