/*
 * Gives a Dagger component the ExpertEvaluate view passed in by its owner and the model Dagger
 * builds, so a presenter can depend on both through the contract.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertEvaluateModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ExpertEvaluateModule {
    /**
     * Stored by the constructor and returned unchanged by provideMainView.
     */
    private ExpertEvaluateContract.View view;

    /**
     * 构建ExpertEvaluateModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpertEvaluateModule(ExpertEvaluateContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpertEvaluateContract.View provideMainView() {
        return view;
    }


    /**
     * Upcasts the injected ExpertEvaluateModel to its contract; one instance per activity-scoped
     * component.
     */
    @ActivityScope
    @Provides
    ExpertEvaluateContract.Model provideMainModel(ExpertEvaluateModel model) {
        return model;
    }

}
