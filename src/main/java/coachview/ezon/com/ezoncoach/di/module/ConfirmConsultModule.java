/*
 * Abstract Dagger module whose @Binds makes a request for ConfirmConsultContract.Model yield the
 * ConfirmConsultModel that the graph builds.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.mvp.model.ConfirmConsultModel;

import dagger.Binds;

@dagger.Module
public abstract class ConfirmConsultModule {

    @Binds
    abstract ConfirmConsultContract.Model bindConfirmConsultModel(ConfirmConsultModel model);


}
