/*
 * Lets Dagger satisfy requests for LogoutAccountContract.Model with a LogoutAccountModel; the
 * abstract @Binds method needs no module instance.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.mvp.model.LogoutAccountModel;

import dagger.Binds;

@dagger.Module
public abstract class LogoutAccountModule {

    @Binds
    abstract LogoutAccountContract.Model bindLogoutAccountModel(LogoutAccountModel model);

}
