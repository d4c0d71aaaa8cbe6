/*
 * Hands an activity-scoped component the OtherInfo screen's view, set at construction, and an
 * OtherInfoModel as its contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.mvp.model.OtherInfoModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class OtherInfoModule {
    private OtherInfoContract.View view;

    public OtherInfoModule(OtherInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OtherInfoContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OtherInfoContract.Model provideMainModel(OtherInfoModel model) {
        return model;
    }
}
