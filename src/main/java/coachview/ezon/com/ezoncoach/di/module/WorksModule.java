/*
 * Binds the WorksContract.View passed to the constructor under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class WorksModule {
    private WorksContract.View view;

    public WorksModule(WorksContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view with no null check.
     */
    @ActivityScope
    @Provides
    WorksContract.View provideMainView() {
        return this.view;
    }
}
