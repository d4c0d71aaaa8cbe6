/*
 * Carries the OrderComment screen's view into an activity-scoped component and exposes an
 * OrderCommentModel as that screen's contract Model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderCommentModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class OrderCommentModule {
    private OrderCommentContract.View view;

    public OrderCommentModule(OrderCommentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderCommentContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderCommentContract.Model provideMainModel(OrderCommentModel model) {
        return model;
    }
}
