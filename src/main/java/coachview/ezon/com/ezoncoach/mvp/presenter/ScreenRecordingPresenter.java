/*
 * Drives the screen-recording page. It asks for runtime permissions, saves snapshot bitmaps
 * through the model, sets the replay speed on the view's video player, and uploads files or
 * replies to a consult order over the network. Each network action builds a token request whose
 * callback runs after getToken, sends the HTTP call and reports the parsed protobuf result to the
 * view. Both network methods store their request in tokenRequest, so only the latest one is kept.
 * onDestroy clears the injected fields after the base class cleanup.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.Manifest;
import android.app.Activity;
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

/**
 * 功能描述: 录屏页面presenter
 */
@ActivityScope
public class ScreenRecordingPresenter extends
        BasePresenter<ScreenRecordingContract.Model, ScreenRecordingContract.View> {

    /**
     * Holds only the most recent upload or reply request. Each call to uploadRescource or
     * replyOrder replaces it; the callbacks below use the request they were built with.
     */
    private BaseTokenRequest tokenRequest;

    /**
     * These four fields are filled by ScreenRecordingPresenter_MembersInjector's setters after the
     * constructor returns. They are therefore null inside the constructor, and again after
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ScreenRecordingPresenter(ScreenRecordingContract.Model model,
            ScreenRecordingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on the four injected fields are null, so a callback arriving after destruction
        // must not rely on them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 申请权限
     */
    public void requestPermissions() {
        if (mRootView == null) {
            return;
        }
        Activity activity = mRootView.getActivity();
        // RxPermissions emits true only when all five permissions are granted. A single refusal
        // shows a message and closes the page, with no retry.
        new RxPermissions(activity).request(
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        ).subscribe((Boolean granted) -> {
            if (granted) {
                System.out.println("permission is granted.");
                mRootView.onPermissionGrantedSuccess();
            } else {
                System.out.println("permision is denied.");
                mRootView.showMessage(mRootView.getActivity().getString(R.string.str_please_open_permission));
                mRootView.killMyself();
            }
        });
    }

    /**
     * 保存已生成的图片
     */
    public void saveScreenShot(Bitmap bitmap, String userName, int groupId, long createTime) {
        if (mRootView == null) {
            return;
        }
        // The path is recorded together with userName, groupId and createTime only after the
        // file is written. On failure the view gets false and an empty path.
        mModel.saveBitmapToLocal(bitmap,(boolean save,String path)->{
            if (save) {
                System.out.println("图片保存成功");
                mModel.insertBitmapData(userName, groupId, createTime, path);
                mRootView.refreshSaveBitmap(true,path);
            } else {
                System.out.println("图片保存失败");
                mRootView.refreshSaveBitmap(false, "");
            }
        });
    }

    /**
     * 调节录屏视频回顾播放器，半倍速度
     */
    public void halfSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        // The speed is set on whatever player the view returns at call time. 0.5, 1.0 and 2.0 are
        // the only rates this presenter uses.
        mRootView.getVideoView().setSpeed(0.5F);
    }

    /**
     * 调节录屏视频回顾播放器，2倍速度
     */
    public void doubleSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        mRootView.getVideoView().setSpeed(2.0F);
    }

    /**
     * 调节录屏视频回顾播放器，1倍速度
     */
    public void normalSpeedPlay() {
        if (mRootView == null) {
            return;
        }
        mRootView.getVideoView().setSpeed(1.0F);
    }

    /**
     * Needs an attached view, because mRootView.getActivity() is called directly. The files are
     * tagged with the consult use scenario and the watermark video name. The lambda runs once a
     * token is ready and sends the request's URL and file parameters through requestWithFile.
     */
    public void uploadRescource(List<File> fileList, String waterVideoName){
        // A one-element array lets the lambda reach the request it is being passed into. A plain
        // local would not yet be assigned when the lambda is created, and lambdas may only capture
        // effectively final locals.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = new UploadResourceRequest(mRootView.getActivity(), fileList, EnumerationFile.FileUseScenario.EZONZLDCOUNSULT,
                waterVideoName, () -> {
                RetrofitUtil.getHttpService().requestWithFile(request[0].getUrl(), request[0].getFileParmas())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mRootView.getActivity().getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // On an invalid token the same request fetches a token again
                                // instead of reporting a failure to the view.
                                request[0].getToken();
                            }

                            @Override
                            protected void onError(@io.reactivex.annotations.NonNull ApiException e) {
                                // Upload errors reach the view with an empty message, whereas
                                // replyOrder passes the error's display text.
                                mRootView.refreshUploadRescourceFail("");
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                // A payload that fails to parse leaves response null. The catch
                                // only logs it, and the branch below reports it as a failure
                                // rather than throwing.
                                Common.UploadDocumentResourceResponse response = null;
                                try {
                                    response = Common.UploadDocumentResourceResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    if (mRootView != null) {
                                        mRootView.refreshUploadRescourceSuccess(response);
                                    }
                                } else {
                                    if (mRootView != null) {
                                        mRootView.refreshUploadRescourceFail("");
                                    }
                                }
                            }
                        });
        });

        // Nothing is sent until getToken is called here. Storing the request first means
        // tokenRequest always holds the most recently started action.
        tokenRequest = request[0];
        tokenRequest.getToken();
    }

    /**
     * 回复咨询订单
     */
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> mediaList, boolean isPrivate){
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = new ReplyOrderRequest(mRootView.getActivity(), orderId, mediaList, isPrivate, () -> {
                RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mRootView.getActivity().getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                request[0].getToken();
                            }

                            @Override
                            protected void onError(@io.reactivex.annotations.NonNull ApiException e) {
                                // Unlike the upload path, the view receives the error's display
                                // message here.
                                mRootView.refreshReplyFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.replyConsultOrderResponse response = null;
                                try {
                                    response = EzonZld.replyConsultOrderResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Success needs both a parsed response and its isSuccess flag. A
                                // response that parses but has isSuccess false goes to the view as
                                // a failure with an empty message.
                                if (response != null && response.getIsSuccess()) {
                                    if (mRootView != null) {
                                        mRootView.refreshReplySuccess();
                                    }
                                } else {
                                    if (mRootView != null) {
                                        mRootView.refreshReplyFail("");
                                    }
                                }
                            }
                        });
        });

        tokenRequest = request[0];
        tokenRequest.getToken();
    }

}
