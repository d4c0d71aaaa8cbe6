/*
 * Supplies the SearchWorksContract View, handed to the constructor, and its Model, the
 * SearchWorksModel that Dagger builds, both cached once per activity-scoped component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchWorksModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchWorksModule {
    private SearchWorksContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchWorksModule(SearchWorksContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchWorksContract.View provideMainView() {
        return this.view;
    }


    /**
     * Returns its argument unchanged, exposing SearchWorksModel through the contract interface.
     */
    @ActivityScope
    @Provides
    SearchWorksContract.Model provideMainModel(SearchWorksModel model) {
        return model;
    }
}
