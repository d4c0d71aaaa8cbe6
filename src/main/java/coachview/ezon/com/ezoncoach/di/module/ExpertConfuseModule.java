/*
 * Hands an ExpertConfuse view and model to a Dagger component, so a presenter can receive both
 * through their contract interfaces.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.mvp.model.ExpertConfuseModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ExpertConfuseModule {
    /**
     * Set once by the constructor; every provideMainView call returns this same instance.
     */
    private ExpertConfuseContract.View view;

    /**
     * 构建ExpertConfuseModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpertConfuseModule(ExpertConfuseContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpertConfuseContract.View provideMainView() {
        return view;
    }


    /**
     * Exposes the ExpertConfuseModel that Dagger builds under its contract type; the activity
     * scope keeps one instance per component.
     */
    @ActivityScope
    @Provides
    ExpertConfuseContract.Model provideMainModel(ExpertConfuseModel model) {
        return model;
    }
}
