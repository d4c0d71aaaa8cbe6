/*
 * Dagger module that stores a ReplyEditVideoContract view from its constructor and provides it,
 * plus ReplyEditVideoModel as that contract's Model, to the graph. Its bindings are the same types
 * the ReplyEditVideoModule binds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReplyEditVideoModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ReplyAlbumModule {
    private ReplyEditVideoContract.View view;

    /**
     * 构建ReplyAlbumModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ReplyAlbumModule(ReplyEditVideoContract.View view) {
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
