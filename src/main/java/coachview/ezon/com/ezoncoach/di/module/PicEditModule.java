/*
 * Dagger module that holds one PicEditContract view and exposes it, plus the PicEditModel cast to
 * its contract interface, to the graph so a presenter can receive both.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;
import coachview.ezon.com.ezoncoach.mvp.model.PicEditModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PicEditModule {
    private PicEditContract.View view;

    /**
     * 构建PicEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PicEditModule(PicEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PicEditContract.View providePicEditView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    PicEditContract.Model providePicEditModel(PicEditModel model) {
        return model;
    }

}
