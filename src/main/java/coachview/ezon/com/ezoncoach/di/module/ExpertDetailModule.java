/*
 * Supplies the ExpertDetail view and model to a Dagger component, so the presenter gets both by
 * contract type.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ExpertDetailModule {
    /**
     * Fixed at construction; provideMainView hands back exactly this reference.
     */
    private ExpertDetailContract.View view;

    /**
     * 构建ExpertDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpertDetailModule(ExpertDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpertDetailContract.View provideMainView() {
        return view;
    }


    /**
     * Passes Dagger's ExpertDetailModel through as the contract Model, cached once per
     * activity-scoped component.
     */
    @ActivityScope
    @Provides
    ExpertDetailContract.Model provideMainModel(ExpertDetailModel model) {
        return model;
    }
}
