/*
 * Supplies the Information view and model to a Dagger component, so a presenter can receive both
 * by contract type.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InformationModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InformationModule {
    /**
     * Assigned by the constructor and returned unchanged by provideMainView.
     */
    private InformationContract.View view;

    /**
     * 构建InformationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InformationModule(InformationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InformationContract.View provideMainView() {
        return view;
    }


    /**
     * Exposes Dagger's InformationModel as InformationContract.Model, one per activity-scoped
     * component.
     */
    @ActivityScope
    @Provides
    InformationContract.Model provideMainModel(InformationModel model) {
        return model;
    }
}
