/*
 * Abstract Dagger module that binds HomeCoursePackContractContract.Model to
 * HomeCoursePackContractModel, so contract requests resolve to that class.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCoursePackContractModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeCoursePackContractModule {

    @Binds
    abstract HomeCoursePackContractContract.Model bindHomeCoursePackContractModel(HomeCoursePackContractModel model);
}
