/*
 * Dagger module that wraps the ReplyEditVideoContract view given at construction and exposes it,
 * with ReplyEditVideoModel typed as the Model interface, so the component can inject both into the
 * presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ReplyEditVideoModule {
    private ReplyEditVideoContract.View view;

    /**
     * 构建ReplyEditVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ReplyEditVideoModule(ReplyEditVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReplyEditVideoContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ReplyEditVideoContract.Model provideMainModel(ReplyEditVideoModel model) {
        return model;
    }

}
