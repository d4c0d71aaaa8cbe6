/*
 * Hands Dagger the screen-recording View passed to the constructor and the ScreenRecordingModel
 * that Dagger builds, both typed as ScreenRecordingContract interfaces and cached once per
 * activity-scoped component.
 */
package coachview.ezon.com.ezoncoach.di.module;

import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.mvp.model.ScreenRecordingModel;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ScreenRecordingLandModule {
    private ScreenRecordingContract.View view;

    /**
     * 构建Module时,将View传入
     */
    public ScreenRecordingLandModule(ScreenRecordingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScreenRecordingContract.View provideScreenRecordingView() {
        return this.view;
    }


    /**
     * Binds the contract interface to ScreenRecordingModel, so any request for the Model receives
     * that class.
     */
    @ActivityScope
    @Provides
    ScreenRecordingContract.Model provideScreenRecordingModel(ScreenRecordingModel model) {
        return model;
    }
}
