/*
 * Abstract Dagger module binding HomeMsgContract.Model to HomeMsgModel, without a hand-written
 * provider method.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.model.HomeMsgModel;

import dagger.Binds;

@dagger.Module
public abstract class HomeMsgModule {

    @Binds
    abstract HomeMsgContract.Model bindHomeMsgModel(HomeMsgModel model);
}
