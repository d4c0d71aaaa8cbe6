/*
 * Supplies the MainStudent screen's view, given at construction, and its MainStudentModel as the
 * contract Model, both under @ActivityScope.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainStudentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MainStudentModule {
    /**
     * Returned as is by provideMainView, so the component injects exactly the view this module was
     * built with.
     */
    private MainStudentContract.View view;

    public MainStudentModule(MainStudentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainStudentContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainStudentContract.Model provideMainModel(MainStudentModel model) {
        return model;
    }
}
