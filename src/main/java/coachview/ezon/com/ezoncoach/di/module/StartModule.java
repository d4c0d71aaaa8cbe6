/*
 * Stores a StartContract.View given by the caller and binds it for injection under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class StartModule {
    private StartContract.View view;

    public StartModule(StartContract.View view) {
        this.view = view;
    }

    /**
     * Hands back the stored view unchanged; a null here fails later in the factory's null check.
     */
    @ActivityScope
    @Provides
    StartContract.View provideMainView() {
        return this.view;
    }
}
