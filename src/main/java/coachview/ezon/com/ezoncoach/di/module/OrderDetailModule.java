/*
 * Carries the OrderDetail screen's view into an activity-scoped component and exposes an
 * OrderDetailModel as its contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderDetailModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {
    /**
     * Returned unchanged by provideMainView, so the injected view is the one given to the
     * constructor.
     */
    private OrderDetailContract.View view;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideMainModel(OrderDetailModel model) {
        return model;
    }
}
