/*
 * Supplies the SearchRaceContract View, taken from the constructor, and its Model, the
 * SearchRaceModel that Dagger builds, both scoped to the activity component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchRaceModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchRaceModule {
    /**
     * Set once in the constructor and returned as is by provideMainView, even when it is null.
     */
    private SearchRaceContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchRaceModule(SearchRaceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchRaceContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    SearchRaceContract.Model provideMainModel(SearchRaceModel model) {
        return model;
    }
}
