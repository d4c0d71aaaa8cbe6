/*
 * Maps MyCourseContract.Model to MyCourseModel; the abstract @Binds method needs no module
 * instance.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.MyCourseModel;

import dagger.Binds;

@dagger.Module
public abstract class MyCourseModule {

    @Binds
    abstract MyCourseContract.Model bindMyCourseModel(MyCourseModel model);

}
