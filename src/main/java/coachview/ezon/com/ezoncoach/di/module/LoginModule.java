/*
 * Binds the view handed to the constructor and an injected LoginModel as LoginContract's View and
 * Model types.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.mvp.model.LoginModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    /**
     * Under ActivityScope the same view object is returned for the component's lifetime. A null
     * view makes LoginModule_ProvideMainViewFactory throw.
     */
    @ActivityScope
    @Provides
    LoginContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideMainModel(LoginModel model) {
        return model;
    }
}
