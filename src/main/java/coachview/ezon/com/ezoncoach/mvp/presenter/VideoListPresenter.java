/*
 * Runs the local video list screen: asking for runtime permissions, loading coach video files from
 * the model, and deleting chosen files. Unlike the other presenters here, it takes no listener
 * role; the model reports back through callbacks passed per call. Four collaborators are injected
 * into fields after construction and cleared again in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.Manifest;
import android.app.Application;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VideoListPresenter extends BasePresenter<VideoListContract.Model, VideoListContract.View> {
    /**
     * These four fields are set by the members injector only after the constructor returns, so the
     * constructor must not use them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public VideoListPresenter(VideoListContract.Model model, VideoListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected references drops this presenter's hold on the application and
        // helpers once the screen ends. The superclass teardown runs first.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestPermissions() {
        // With no view there is no Activity to request permissions from, so the call does nothing.
        if (mRootView == null) {
            return;
        }
        // RxPermissions emits a single boolean for the four permissions, true only if every one is
        // granted. One denial takes the else branch, which shows a message and closes the screen.
        new RxPermissions(mRootView.getActivity())
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        System.out.println("permission is granted.");
                        mRootView.onPermissionGrantedSuccess();
                    } else {
                        System.out.println("permision is denied.");
                        mRootView.showMessage(
                                mRootView.getActivity().getString(R.string.str_please_open_permission));
                        mRootView.killMyself();
                    }
                });
    }

    private Executor executor = Executors.newFixedThreadPool(10);

    public void getLocalVideo() {
        // The view is checked only before the request starts. The callback uses mRootView as it is
        // when the model answers.
        if (mRootView == null) {
            return;
        }
        mModel.getCoachFiles(new OnLocalVideoLoaderCallBack() {
            @Override
            public void onResult(List<CoachFile> movieList) {
                mRootView.getFileSuccess(movieList);
            }
        });
    }

    public void deleteFiles(List<CoachFile> selectFiles) {
        // The model reports one success flag for the whole selection. That flag reaches the view
        // only if the view still exists when the callback runs.
        mModel.deleteCoachFiles(selectFiles, success -> {
            if (mRootView != null) {
                mRootView.deleteCoachFiles(success);
            }
        });
    }

}
