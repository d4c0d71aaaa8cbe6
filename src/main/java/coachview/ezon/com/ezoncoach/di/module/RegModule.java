/*
 * Dagger module that holds the RegContract view from its constructor and exposes it, together with
 * RegModel cast to the Model interface, for injection into the presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RegModule {
    private RegContract.View view;

    /**
     * 构建RegModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RegModule(RegContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RegContract.Model provideMainModel(RegModel model) {
        return model;
    }

}
