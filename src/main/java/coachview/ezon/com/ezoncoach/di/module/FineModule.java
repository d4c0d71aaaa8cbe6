/*
 * Provides the Fine view and model to a Dagger component, so a presenter can take both through
 * FineContract.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.model.FineModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FineModule {
    /**
     * Set by the constructor and returned as-is by provideMainView.
     */
    private FineContract.View view;

    /**
     * 构建FineModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FineModule(FineContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FineContract.View provideMainView() {
        return view;
    }


    /**
     * Exposes Dagger's FineModel as FineContract.Model, one per activity-scoped component.
     */
    @ActivityScope
    @Provides
    FineContract.Model provideMainModel(FineModel model) {
        return model;
    }
}
