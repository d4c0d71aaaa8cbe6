/*
 * Abstract Dagger module binding EnterPriseAllVideoContract.Model to EnterPriseAllVideoModel, so
 * injecting the interface returns whatever the graph builds for that model.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EnterPriseAllVideoContract;
import coachview.ezon.com.ezoncoach.mvp.model.EnterPriseAllVideoModel;

import dagger.Binds;

@dagger.Module
public abstract class EnterPriseAllVideoModule {

    @Binds
    abstract EnterPriseAllVideoContract.Model bindEnterPriseAllVideoModel(EnterPriseAllVideoModel model);


}
