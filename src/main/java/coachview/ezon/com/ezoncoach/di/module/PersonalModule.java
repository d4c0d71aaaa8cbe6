/*
 * Lets Dagger serve PersonalContract.Model with a PersonalModel through @Binds, needing no module
 * instance.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.model.PersonalModel;

import dagger.Binds;

@dagger.Module
public abstract class PersonalModule {

    @Binds
    abstract PersonalContract.Model bindPersonalModel(PersonalModel model);

}
