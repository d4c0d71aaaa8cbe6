/*
 * Binds the TVContract.View passed to the constructor under ActivityScope so it can be injected.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TVModule {
    private TVContract.View view;

    public TVModule(TVContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view as is, without any null check.
     */
    @ActivityScope
    @Provides
    TVContract.View provideMainView() {
        return this.view;
    }
}
