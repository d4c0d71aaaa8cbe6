/*
 * Supplies the SearchOrderContract View, given to the constructor, and its Model, the
 * SearchOrderModel that Dagger builds, each cached once per activity-scoped component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchOrderModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchOrderModule {
    private SearchOrderContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchOrderModule(SearchOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchOrderContract.View provideMainView() {
        return this.view;
    }


    /**
     * Returns the injected model unchanged, only retyping it as the contract interface.
     */
    @ActivityScope
    @Provides
    SearchOrderContract.Model provideMainModel(SearchOrderModel model) {
        return model;
    }
}
