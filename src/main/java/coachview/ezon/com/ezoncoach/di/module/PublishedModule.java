/*
 * Dagger module that stores the PublishedContract view from its constructor and exposes it,
 * together with PublishedModel as the Model interface, so a presenter can be injected with both.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.mvp.model.PublishedModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PublishedModule {
    private PublishedContract.View view;

    /**
     * 构建PublishedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PublishedModule(PublishedContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PublishedContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PublishedContract.Model provideMainModel(PublishedModel model) {
        return model;
    }

}
