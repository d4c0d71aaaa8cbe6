/*
 * Drives the main screen's startup work: it asks the user for audio and storage permissions, and
 * it loads recent local videos and pictures through the model. Results go straight to the view. On
 * a grant the view gets a signal; on denial it shows a message and closes itself; after a load it
 * receives the file list. The four injected framework objects are filled in after construction and
 * cleared in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.Manifest;
import android.app.Application;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.mvp.contract.MainContract;
import coachview.ezon.com.ezoncoach.mvp.model.MainModel;
import coachview.ezon.com.ezoncoach.player.callback.OnLocalVideoLoaderCallBack;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainModel, MainContract.View> {
    /**
     * These fields are injected after the constructor runs, so none of the four is usable inside
     * the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MainPresenter(MainModel model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these references after the base teardown lets the objects be released along
        // with the screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //申请权限
    public void requestPermissions() {
        if (mRootView == null) return;
        // All four permissions are requested together, and granted is true only when every one of
        // them is allowed, so a single refusal takes the denial branch.
        RxPermissions rxPermissions = new RxPermissions(mRootView.getViewContext());
        rxPermissions.request(Manifest.permission.MODIFY_AUDIO_SETTINGS,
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
                        mRootView.showMessage(mRootView.getViewContext().getApplication().getString(R.string.str_please_open_permission));
                        // On denial the view first shows the prompt text and then finishes itself,
                        // so the screen does not carry on without the permissions.
                        mRootView.killMyself();
                    }
                });
    }

    //获取本地视频
    public void getLocalVideo() {
        if (mRootView == null) return;
        // The model reports through a callback, and the list it hands back is given to the view as
        // is; pictures follow the same path below.
        mModel.getRecentVideos(new OnLocalVideoLoaderCallBack() {
            @Override
            public void onResult(List<CoachFile> list) {
                mRootView.getVideoSuccess(list);
            }
        });
    }

    //获取本地照片
    public void getLocalPic() {
        if (mRootView == null) return;
        mModel.getRecentPics(new OnLocalVideoLoaderCallBack() {
            @Override
            public void onResult(List<CoachFile> list) {
                mRootView.getPicSuccess(list);
            }
        });
    }


}
