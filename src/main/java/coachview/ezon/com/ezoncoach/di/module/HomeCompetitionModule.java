/*
 * Abstract Dagger module that binds HomeCompetitionContract.Model to HomeCompetitionModel, so
 * requests for the contract receive that class.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCompetitionModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeCompetitionModule {

    @Binds
    abstract HomeCompetitionContract.Model bindHomeCompetitionModel(HomeCompetitionModel model);
}
