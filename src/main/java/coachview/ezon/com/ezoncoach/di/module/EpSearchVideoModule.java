/*
 * Abstract Dagger module mapping EpSearchVideoContract.Model to EpSearchVideoModel, so injecting
 * the interface yields the graph-built model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpSearchVideoModel;

import dagger.Binds;

@dagger.Module
public abstract class EpSearchVideoModule {

    @Binds
    abstract EpSearchVideoContract.Model bindEpSearchVideoModel(EpSearchVideoModel model);


}
