/*
 * Gives an activity-scoped component the PersonCenter screen's view, fixed at construction, and a
 * PersonCenterModel as its contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonCenterContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonCenterModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PersonCenterModule {
    /**
     * Returned by reference from provideMainView, so the view injected is exactly the one passed
     * to the constructor.
     */
    private PersonCenterContract.View view;

    public PersonCenterModule(PersonCenterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonCenterContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonCenterContract.Model provideMainModel(PersonCenterModel model) {
        return model;
    }
}
