/*
 * Abstract Dagger module whose @Binds makes EpSearchAllContract.Model resolve to the graph-built
 * EpSearchAllModel.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchAllModel;

import dagger.Binds;

@dagger.Module
public abstract class EpSearchAllModule {

    @Binds
    abstract EpSearchAllContract.Model bindEpSearchAllModel(EpSearchAllModel model);


}
