/*
 * Abstract Dagger module whose @Binds maps EnterpriseZoneVerifyContract.Model to
 * EnterpriseZoneVerifyModel. It holds no state and no instance.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneVerifyContract;
import coachview.ezon.com.ezoncoach.mvp.model.EnterpriseZoneVerifyModel;

import dagger.Binds;

@dagger.Module
public abstract class EnterpriseZoneVerifyModule {

    @Binds
    abstract EnterpriseZoneVerifyContract.Model bindEnterpriseZoneVerifyModel(EnterpriseZoneVerifyModel model);


}
