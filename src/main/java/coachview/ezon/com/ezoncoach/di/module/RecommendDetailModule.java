/*
 * Dagger module that carries the RecommendDetailContract view passed to its constructor and
 * provides that view and RecommendDetailModel, typed as the Model interface, to the component that
 * injects this screen's presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.RecommendDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RecommendDetailModule {
    private RecommendDetailContract.View view;

    /**
     * 构建RecommendDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RecommendDetailModule(RecommendDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecommendDetailContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RecommendDetailContract.Model provideMainModel(RecommendDetailModel model) {
        return model;
    }

}
