/*
 * Abstract Dagger module whose @Binds makes EpVideoMoreContract.Model resolve to the
 * EpVideoMoreModel built by the graph.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.EpVideoMoreContract;
import coachview.ezon.com.ezoncoach.mvp.model.EpVideoMoreModel;

import dagger.Binds;

@dagger.Module
public abstract class EpVideoMoreModule {

    @Binds
    abstract EpVideoMoreContract.Model bindEpVideoMoreModel(EpVideoMoreModel model);


}
