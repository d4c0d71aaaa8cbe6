/*
 * Abstract Dagger module whose @Binds maps EnterPriseExcellentVideoContract.Model to
 * EnterPriseExcellentVideoModel. The implementation must itself be obtainable from the graph.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseExcellentVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EnterPriseExcellentVideoModel;

import dagger.Binds;

@dagger.Module
public abstract class EnterPriseExcellentVideoModule {

    @Binds
    abstract EnterPriseExcellentVideoContract.Model bindEnterPriseExcellentVideoModel(EnterPriseExcellentVideoModel model);


}
