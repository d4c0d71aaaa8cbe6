/*
 * Drives the picture-edit screen: it asks for storage and audio permissions, and it saves a
 * screenshot bitmap through the model. The permission result decides whether the view proceeds via
 * onPermissionGrantedSuccess, or shows a message and closes itself. A save is reported through a
 * callback from saveBitmapToLocal. On success, the file is also recorded in the model with the
 * user name, group id and creation time before the view is told.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.contract.PicEditContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PicEditPresenter extends BasePresenter<PicEditContract.Model, PicEditContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public PicEditPresenter(PicEditContract.Model model, PicEditContract.View rootView) {
        // No buildContext call is made here; results return through the callbacks passed with each
        // call.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求sdcard的读写权限，以及录音和修改音频设置的权限
     */
    public void requestPermissions() {
        if(mRootView == null)
            return;
        // RxPermissions emits true only if all four permissions are granted, so a single denial
        // takes the denied branch.
        new RxPermissions(mRootView.getActivity())
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        System.out.println("permission is granted.");
                        // mRootView is checked again because the answer arrives after the user
                        // responds, by which time the view may have been detached.
                        if (mRootView != null) {
                            mRootView.onPermissionGrantedSuccess();
                        }
                    } else {
                        System.out.println("permision is denied.");
                        if (mRootView != null) {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.str_please_open_permission));
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * 保存截屏
     */
    public void saveScreenShot(Bitmap bitmap, String userName, int groupId, long createTime) {
        if(mRootView == null)
            return;
        // flag reports whether the write succeeded, and filePath is the saved file's path.
        mModel.saveBitmapToLocal(bitmap, (flag, filePath) -> {
            if(flag) {
                System.out.println("图片保存成功");
                // This is recorded before the view is told, storing the caller's userName, groupId
                // and createTime with the path.
                mModel.insertBitmapData(userName, groupId, createTime, filePath);
                if(mRootView != null) {
                    mRootView.refreshSaveBitmap(true, filePath);
                }
            } else {
                System.out.println("图片保存失败");
                if(mRootView != null) {
                    // On failure the view gets an empty path, so it must check the flag before
                    // using the path.
                    mRootView.refreshSaveBitmap(false, "");
                }
            }
        });
    }
}
