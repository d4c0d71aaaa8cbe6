/*
 * Abstract Dagger module binding HomeCourseCardContract.Model to HomeCourseCardModel, so injecting
 * the contract yields that class.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeCourseCardModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeCourseCardModule {

    @Binds
    abstract HomeCourseCardContract.Model bindHomeCourseCardModel(HomeCourseCardModel model);
}
