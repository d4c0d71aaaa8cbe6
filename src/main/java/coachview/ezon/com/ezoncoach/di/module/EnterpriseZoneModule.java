/*
 * Abstract Dagger module binding EnterpriseZoneContract.Model to EnterpriseZoneModel, so the
 * interface resolves to the graph-built model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;
import coachview.ezon.com.ezoncoach.mvp.model.EnterpriseZoneModel;

import dagger.Binds;

@dagger.Module
public abstract class EnterpriseZoneModule {

    @Binds
    abstract EnterpriseZoneContract.Model bindEnterpriseZoneModel(EnterpriseZoneModel model);


}
