/*
 * Abstract Dagger module that binds HomeCourseContract.Model to HomeCourseModel, with no
 * hand-written provider method.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeCourseModule {

    @Binds
    abstract HomeCourseContract.Model bindHomeCourseModel(HomeCourseModel model);
}
