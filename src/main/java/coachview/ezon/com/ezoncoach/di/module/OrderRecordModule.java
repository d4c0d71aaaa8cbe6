/*
 * Gives an activity-scoped component the OrderRecord screen's view, fixed at construction, and an
 * OrderRecordModel standing as the contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class OrderRecordModule {
    private OrderRecordContract.View view;

    public OrderRecordModule(OrderRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderRecordContract.View provideMainView() {
        return this.view;
    }

    /**
     * Returns its argument as is; the scope makes the component reuse the result.
     */
    @ActivityScope
    @Provides
    OrderRecordContract.Model provideMainModel(OrderRecordModel model) {
        return model;
    }
}
