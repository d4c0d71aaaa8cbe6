/*
 * Drives a landscape screen-recording screen. It requests runtime permissions, saves screenshots
 * through the model and records them, changes the playback speed of the view's video view, and
 * sends resource uploads and order replies over Retrofit. The permission, screenshot and speed
 * methods return early when mRootView is null. Upload and reply each build a BaseTokenRequest
 * whose send lambda subscribes a CodeHandledSubscriber; that subscriber parses a protobuf reply
 * and calls a view refresh method. The request is stored in currentRequest and started through
 * getToken. The four injected fields are set after the constructor runs and cleared in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.contract.ScreenRecordingContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ReplyOrderRequest;
import coachview.ezon.com.ezoncoach.net.request.UploadResourceRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ScreenRecordingLandPresenter extends BasePresenter<ScreenRecordingContract.Model, ScreenRecordingContract.View> {
    /**
     * These four fields are filled by field injection after the constructor returns, so they are
     * still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Only one request is tracked at a time. The send lambdas and token callbacks keep using the
     * request they were created with, even after a new upload or reply replaces this field.
     */
    private BaseTokenRequest currentRequest;


    @Inject
    public ScreenRecordingLandPresenter(ScreenRecordingContract.Model model, ScreenRecordingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base presenter's own teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 请求需要的相应的权限
     */
    public void requestPermissions() {
        if (mRootView == null) {
            return;
        }
        // RxPermissions is built from the view's activity, which is why the null check above must
        // come first.
        RxPermissions rxPermissions = new RxPermissions(mRootView.getActivity());
        // The request emits a single combined result, and that result is true only if all five
        // permissions are granted.
        rxPermissions.request(Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        System.out.println("permission is granted.");
                        mRootView.onPermissionGrantedSuccess();
                    } else {
                        System.out.println("permision is denied.");
                        mRootView.showMessage(mRootView.getActivity().getString(R.string.str_please_open_permission));
                        // If any permission is denied, a message is shown and the view is told to
                        // kill itself. The screen cannot continue without these permissions.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * 保存截屏
     *
     * @param bitmap 需要保存的bitmap
     * @param userName 用户名
     */
    public void saveScreenShot(Bitmap bitmap, String userName,int groupId,long createTime) {
        if (mRootView == null) {
            return;
        }

        // The model saves the bitmap and reports back a success flag and the saved path.
        mModel.saveBitmapToLocal(bitmap, (isSuccessed, savedPath) -> {
            if (isSuccessed) {
                System.out.println("图片保存成功");
                // A data record with the user name, group id, creation time and path is inserted
                // only after the file is saved. A failed save inserts nothing.
                mModel.insertBitmapData(userName,groupId,createTime, savedPath);
                //通知界面刷新数据
                mRootView.refreshSaveBitmap(true,savedPath);
            } else {
                System.out.println("图片保存失败");
                // On failure the view gets false with an empty path instead of a real file path.
                mRootView.refreshSaveBitmap(false,"");
            }
        });
    }

    /**
     * 横屏下的方法
     * 播放半速
     */
    public void halfSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        // 0.5 plays at half of normal speed. doubleSpeedPlay uses 2.0 and normalSpeedPlay uses
        // 1.0.
        mRootView.getVideoView().setSpeed(0.5f);
    }

    /**
     * 横屏下的方法
     * 播放两倍速
     */
    public void doubleSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        mRootView.getVideoView().setSpeed(2.0f);
    }

    /**
     * 横屏下的方法
     * 播放正常速度
     */
    public void normalSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        mRootView.getVideoView().setSpeed(1.0f);
    }

    public void uploadRescource(List<File> fileList,String waterVideoName){
        // mRootView is used here without a null check, so call this only while the view is
        // attached. The lambda reads the request created here, not a later one.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // The request sits in a one-element array so that the send lambda, created inside the
        // request's own constructor call, can read the request once it has been assigned. A plain
        // local variable would not yet be assigned when the lambda is written. Files are sent
        // through requestWithFile under the EZONZLDCOUNSULT file use scenario.
        request[0] = new UploadResourceRequest(mRootView.getActivity(), fileList, EnumerationFile.FileUseScenario.EZONZLDCOUNSULT,waterVideoName,()->RetrofitUtil.getHttpService().requestWithFile(request[0].getUrl(),request[0].getFileParmas())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mRootView.getActivity().getApplicationContext()) {

                    @Override
                    protected void onTokenInvalidError() {
                        // When the token is invalid, this asks the same request for a token
                        // again. No retry count is kept.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if(mRootView!=null){
                            // Every error reaches the view as an empty message. The ApiException
                            // is not read.
                            mRootView.refreshUploadRescourceFail("");
                        }
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        // A protobuf parse failure leaves response null. That case is then
                        // reported to the view as an upload failure with an empty message.
                        Common.UploadDocumentResourceResponse response = null;
                        try {
                            response = Common.UploadDocumentResourceResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if(response != null){
                            if(mRootView!=null){
                                mRootView.refreshUploadRescourceSuccess(response);
                            }
                        }else {
                            if(mRootView!=null){
                                mRootView.refreshUploadRescourceFail("");
                            }
                        }
                    }
                })
        );

        // Must come after the assignment above, because the send lambda reads the request.
        currentRequest = request[0];
        // The upload is started only through getToken. Nothing here calls the send lambda
        // directly.
        currentRequest.getToken();
    }

    /**
     * Like uploadRescource, this uses mRootView with no null check, so call it only while the view
     * is attached. The request is held in the same one-element array so that its lambda can reach
     * it.
     */
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> list,boolean isPrivate){
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = new ReplyOrderRequest(mRootView.getActivity(), orderId, list,isPrivate, ()->{
            // Sends the reply through requestNoFile with the request's url and params. No file
            // part is included.
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(),request[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mRootView.getActivity().getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // On an invalid token, the same request asks for a token again. No
                            // retry count is kept.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            if(mRootView!=null){
                                // Unlike the upload path, the error's display message is passed to
                                // the view.
                                mRootView.refreshReplyFail(e.getDisplayMessage());
                            }
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.replyConsultOrderResponse response = null;
                            try {
                                response = EzonZld.replyConsultOrderResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Success needs both a parsed response and getIsSuccess true. For
                            // example, a reply that parses but has isSuccess false still leads to
                            // refreshReplyFail with an empty message.
                            if(response==null || !response.getIsSuccess()){
                                if(mRootView!=null){
                                    mRootView.refreshReplyFail("");
                                }
                            }else {
                                if(mRootView!=null){
                                    mRootView.refreshReplySuccess();
                                }
                            }
                        }
                    });
        });

        // Must follow the assignment above, because the lambda reads the request.
        currentRequest = request[0];
        currentRequest.getToken();
    }
}
