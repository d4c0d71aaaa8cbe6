/*
 * Dagger module that keeps the PostEditContract view passed to its constructor and offers it,
 * along with PostEditModel as the contract's Model, to the dependency graph.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PostEditModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PostEditModule {
    private PostEditContract.View view;

    /**
     * 构建PostEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PostEditModule(PostEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PostEditContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PostEditContract.Model provideMainModel(PostEditModel model) {
        return model;
    }

}
