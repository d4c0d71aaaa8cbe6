/*
 * Dagger module that keeps the RegSetPwdContract view passed to its constructor and makes it
 * available, alongside RegSetPwdModel as the Model interface, to the component injecting this
 * screen's presenter.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.mvp.model.RegSetPwdModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RegSetPwdModule {
    private RegSetPwdContract.View view;

    /**
     * 构建RegSetPwdModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public RegSetPwdModule(RegSetPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegSetPwdContract.View provideMainView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    RegSetPwdContract.Model provideMainModel(RegSetPwdModel model) {
        return model;
    }

}
