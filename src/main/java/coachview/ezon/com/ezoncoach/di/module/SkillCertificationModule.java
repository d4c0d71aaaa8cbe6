/*
 * Holds the SkillCertificationContract.View passed to the constructor and binds it for Dagger
 * under ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SkillCertificationModule {
    private SkillCertificationContract.View view;

    public SkillCertificationModule(SkillCertificationContract.View view) {
        this.view = view;
    }

    /**
     * Returns the constructor's view as is, null included; only the factory's get() rejects a null
     * view.
     */
    @ActivityScope
    @Provides
    SkillCertificationContract.View provideMainView() {
        return this.view;
    }
}
