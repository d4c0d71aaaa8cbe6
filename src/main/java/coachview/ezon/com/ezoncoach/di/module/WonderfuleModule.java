/*
 * Holds the WonderfuleContract.View given at construction and binds it for injection under
 * ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class WonderfuleModule {
    private WonderfuleContract.View view;

    public WonderfuleModule(WonderfuleContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view as is; the null check happens in the factory.
     */
    @ActivityScope
    @Provides
    WonderfuleContract.View provideMainView() {
        return this.view;
    }
}
