/*
 * Abstract Dagger module binding EpSearchContract.Model to EpSearchModel, which the graph itself
 * must be able to build.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchModel;

import dagger.Binds;

@dagger.Module
public abstract class EpSearchModule {

    @Binds
    abstract EpSearchContract.Model bindEpSearchModel(EpSearchModel model);


}
