/*
 * Supplies the SearchMainContract View, passed to the constructor, and its Model, the
 * SearchMainModel that Dagger builds, both scoped to the activity component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchMainModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchMainModule {
    private SearchMainContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchMainModule(SearchMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchMainContract.View provideMainView() {
        return this.view;
    }


    /**
     * Binds the interface to SearchMainModel; with activity scope, one component shares one model.
     */
    @ActivityScope
    @Provides
    SearchMainContract.Model provideMainModel(SearchMainModel model) {
        return model;
    }
}
