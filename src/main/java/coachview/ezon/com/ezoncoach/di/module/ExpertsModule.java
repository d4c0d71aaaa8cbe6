/*
 * Supplies the Experts view and model to a Dagger component, so the presenter receives both by
 * contract type.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertsContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertsModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ExpertsModule {
    /**
     * Assigned once; provideMainView always returns it.
     */
    private ExpertsContract.View view;

    /**
     * 构建ExpertsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpertsModule(ExpertsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpertsContract.View provideMainView() {
        return view;
    }


    /**
     * Returns Dagger's ExpertsModel as the contract type, one per activity-scoped component.
     */
    @ActivityScope
    @Provides
    ExpertsContract.Model provideMainModel(ExpertsModel model) {
        return model;
    }
}
