/*
 * Binds the VideoList screen's View, taken from the constructor, and its Model, taken from a
 * VideoListModel that Dagger builds; both bindings are ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.mvp.model.VideoListModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class VideoListModule {
    private VideoListContract.View view;

    public VideoListModule(VideoListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoListContract.View provideMainView() {
        return this.view;
    }

    /**
     * Returns the injected VideoListModel unchanged, exposing it under the VideoListContract.Model
     * interface.
     */
    @ActivityScope
    @Provides
    VideoListContract.Model provideMainModel(VideoListModel model) {
        return model;
    }
}
