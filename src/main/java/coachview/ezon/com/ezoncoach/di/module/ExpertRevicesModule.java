/*
 * Despite the module's name, it binds the OrderRecord contract: it hands a Dagger component an
 * OrderRecordContract view and model for a presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ExpertRevicesModule {
    /**
     * Kept from the constructor; provideMainView returns this exact reference.
     */
    private OrderRecordContract.View view;

    /**
     * 构建ExpertRevicesModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpertRevicesModule(OrderRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderRecordContract.View provideMainView() {
        return view;
    }


    /**
     * Exposes Dagger's OrderRecordModel as OrderRecordContract.Model, one per activity-scoped
     * component.
     */
    @ActivityScope
    @Provides
    OrderRecordContract.Model provideMainModel(OrderRecordModel model) {
        return model;
    }

}
