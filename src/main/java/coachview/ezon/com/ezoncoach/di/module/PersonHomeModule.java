/*
 * Gives an activity-scoped component the PersonHome screen's view, set at construction, and a
 * PersonHomeModel as its contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PersonHomeModule {
    private PersonHomeContract.View view;

    public PersonHomeModule(PersonHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonHomeContract.View provideMainView() {
        return this.view;
    }

    /**
     * Returns the injected model untouched; the scope keeps one per component.
     */
    @ActivityScope
    @Provides
    PersonHomeContract.Model provideMainModel(PersonHomeModel model) {
        return model;
    }
}
