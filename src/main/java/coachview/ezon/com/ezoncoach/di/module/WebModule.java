/*
 * Stores a WebContract.View passed by the caller and binds it under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class WebModule {
    private WebContract.View view;

    public WebModule(WebContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged, null included.
     */
    @ActivityScope
    @Provides
    WebContract.View provideMainView() {
        return this.view;
    }
}
