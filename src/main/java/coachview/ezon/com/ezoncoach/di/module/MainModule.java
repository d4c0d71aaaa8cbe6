/*
 * Exposes the constructor's view and an injected MainModel as MainContract's View and Model
 * bindings.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MainModule {
    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view. If it is null, MainModule_ProvideMainViewFactory throws on request.
     */
    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    /**
     * Lets consumers depend only on the MainContract.Model interface.
     */
    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
