/*
 * Carries the MainPage screen's view into an activity-scoped component and exposes a MainPageModel
 * as that screen's contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainPageModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MainPageModule {

    private MainPageContract.View view;

    public MainPageModule(MainPageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainPageContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainPageContract.Model provideMainModel(MainPageModel model) {
        return model;
    }
}
