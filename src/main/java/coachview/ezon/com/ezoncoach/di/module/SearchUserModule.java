/*
 * Supplies the SearchUserContract View, passed to the constructor, and its Model, the
 * SearchUserModel built by Dagger, each cached per activity-scoped component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.model.SearchUserModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SearchUserModule {
    private SearchUserContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public SearchUserModule(SearchUserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchUserContract.View provideMainView() {
        return this.view;
    }


    /**
     * The parameter is returned as is; this method only binds the interface to the concrete model.
     */
    @ActivityScope
    @Provides
    SearchUserContract.Model provideMainModel(SearchUserModel model) {
        return model;
    }
}
