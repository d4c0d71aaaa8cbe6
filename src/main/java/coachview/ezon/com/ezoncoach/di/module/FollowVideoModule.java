/*
 * Gives a Dagger component the FollowVideo view passed in at construction and the model Dagger
 * builds, both exposed by contract type.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.FollowVideoModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class FollowVideoModule {
    /**
     * Stored once; every provideMainView call returns it.
     */
    private FollowVideoContract.View view;

    /**
     * 构建FollowVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FollowVideoModule(FollowVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FollowVideoContract.View provideMainView() {
        return view;
    }


    /**
     * Exposes Dagger's FollowVideoModel as the contract Model, one per activity-scoped component.
     */
    @ActivityScope
    @Provides
    FollowVideoContract.Model provideMainModel(FollowVideoModel model) {
        return model;
    }
}
