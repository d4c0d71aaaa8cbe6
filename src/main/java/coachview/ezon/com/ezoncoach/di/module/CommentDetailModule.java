/*
 * Exposes the view passed to the constructor and an injected CommentDetailModel as this contract's
 * View and Model bindings.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.CommentDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class CommentDetailModule {
    private CommentDetailContract.View view;

    public CommentDetailModule(CommentDetailContract.View view) {
        this.view = view;
    }

    /**
     * If the constructor received null, CommentDetailModule_ProvideMainViewFactory throws when the
     * view is requested.
     */
    @ActivityScope
    @Provides
    CommentDetailContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommentDetailContract.Model provideMainModel(CommentDetailModel model) {
        return model;
    }
}
