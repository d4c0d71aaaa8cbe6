/*
 * Hands a Dagger component the InviteVerification view given to the constructor and the model
 * Dagger builds, so a presenter can depend on both through the contract.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.mvp.model.InviteVerificationModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InviteVerificationModule {
    /**
     * Set once at construction; provideMainView returns this exact reference.
     */
    private InviteVerificationContract.View view;

    /**
     * 构建InviteVerificationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InviteVerificationModule(InviteVerificationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InviteVerificationContract.View provideMainView() {
        return view;
    }


    /**
     * Upcasts Dagger's InviteVerificationModel to the contract Model, kept once per
     * activity-scoped component.
     */
    @ActivityScope
    @Provides
    InviteVerificationContract.Model provideMainModel(InviteVerificationModel model) {
        return model;
    }
}
