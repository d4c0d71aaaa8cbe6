/*
 * Hands the FollowFans view and model to a Dagger component, so the presenter gets both through
 * the contract interfaces.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowFansModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FollowFansModule {
    /**
     * Fixed by the constructor; provideMainView returns this same reference.
     */
    private FollowFansContract.View view;

    /**
     * 构建FollowFansModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FollowFansModule(FollowFansContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FollowFansContract.View provideMainView() {
        return view;
    }


    /**
     * Upcasts Dagger's FollowFansModel to the contract Model, kept once per activity-scoped
     * component.
     */
    @ActivityScope
    @Provides
    FollowFansContract.Model provideMainModel(FollowFansModel model) {
        return model;
    }
}
