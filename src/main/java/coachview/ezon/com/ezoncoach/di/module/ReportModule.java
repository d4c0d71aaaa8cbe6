/*
 * Dagger module that holds the ReportContract view from its constructor and provides it, together
 * with ReportModel typed as the Model interface, to the component that builds this screen's
 * presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.model.ReportModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ReportModule {
    private ReportContract.View view;

    /**
     * 构建ReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ReportModule(ReportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ReportContract.Model provideMainModel(ReportModel model) {
        return model;
    }

}
