/*
 * Supplies the SearchAllContract View, taken from the constructor, and its Model, which is the
 * SearchAllModel instance Dagger builds; each is cached per activity-scoped component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchAllModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchAllModule {
    private SearchAllContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchAllModule(SearchAllContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchAllContract.View provideMainView() {
        return this.view;
    }


    /**
     * Because of the scope, repeated requests within one component share a single model.
     */
    @ActivityScope
    @Provides
    SearchAllContract.Model provideMainModel(SearchAllModel model) {
        return model;
    }
}
