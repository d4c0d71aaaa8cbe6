/*
 * Abstract Dagger module binding EpManageStaffContract.Model to EpManageStaffModel, so requests
 * for the interface get the graph-built model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpManageStaffContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpManageStaffModel;

import dagger.Binds;

@dagger.Module
public abstract class EpManageStaffModule {

    @Binds
    abstract EpManageStaffContract.Model bindEpManageStaffModel(EpManageStaffModel model);


}
