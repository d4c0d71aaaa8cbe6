/*
 * Abstract Dagger module mapping EpNotifyContract.Model to EpNotifyModel through @Binds. It keeps
 * no instance state.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpNotifyContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpNotifyModel;

import dagger.Binds;

@dagger.Module
public abstract class EpNotifyModule {

    @Binds
    abstract EpNotifyContract.Model bindEpNotifyModel(EpNotifyModel model);


}
