/*
 * Runs the network calls behind an order record screen: order messages and older pages, file
 * upload, replying to an order, file download, raising a video's play count, activity lists,
 * liking a post and fetching modules. Most methods build a token-carrying request whose lambda
 * sends its URL and params through the shared HTTP service. The subscriber parses the body as a
 * protobuf response and calls the matching success or fail method on the stored listener.
 * buildContext must run before any token request, which reads the stored context. The two
 * downloadFile methods skip the token flow and stream a URL straight into a file on an IO thread.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetModuleRequest;
import coachview.ezon.com.ezoncoach.net.request.GetOrderMessageRequest;
import coachview.ezon.com.ezoncoach.net.request.GetRaceActivityRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.ReplyOrderRequest;
import coachview.ezon.com.ezoncoach.net.request.UploadResourceRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * 订单记录
 */
public class OrderRecordModel extends BaseModel implements OrderRecordContract.Model {
    /**
     * Set by buildContext. Each token request is built with it, and most subscribers take its
     * application context.
     */
    private Context context;
    /**
     * Receives every result except those of the downloadFile overload that takes its own
     * downloadListener.
     */
    private OrderRecordContract.Listener listener;

    /**
     * Holds only the most recently started request; each method replaces it. Every callback reads
     * its own request through a local holder when it fires.
     */
    private BaseTokenRequest request;

    @Inject
    public OrderRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    /**
     * Replaces both fields. Callbacks read the listener field when they fire, so calling this
     * again redirects any results still pending to the new listener.
     */
    public void buildContext(Context context, OrderRecordContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 获取订单消息
     */
    @Override
    public void getOrderMsg(boolean isExpert, boolean isZjdp) {
        // The lambda reads getUrl() and getParams() from its own request held in req, so it is
        // assigned first and getToken() is called only after.
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // isExpert and isZjdp pass straight into GetOrderMessageRequest. This constructor takes no
        // beforeTime, unlike the one used in getOrderMsgMore.
        request = req[0] = new GetOrderMessageRequest(context, isExpert, isZjdp, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // A token rejection restarts this call's own request, not whichever
                        // request the field holds now.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Network and API errors carry the error's display message. A body that
                        // fails to parse below gets an empty message instead.
                        listener.getOrderMsgFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetOrderMsgListResponse response = null;
                        try {
                            response = EzonZld.GetOrderMsgListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are only logged and leave response null, so the else
                            // branch reports them.
                            e.printStackTrace();
                        }
                        if (response != null) {
                            // Results of this method go to getOrderMsgSuccess, while
                            // getOrderMsgMore sends its results to getOrderMsgMoreSuccess. Both
                            // methods share getOrderMsgFail, so a listener can tell the two apart
                            // on success but not on failure.
                            listener.getOrderMsgSuccess(response);
                        } else {
                            listener.getOrderMsgFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void getOrderMsgMore(boolean isExpert, boolean isZjdp, long beforeTime) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // Uses the same flags as getOrderMsg plus beforeTime, which is handed to the request
        // unchanged. Nothing here checks it for zero or a future time.
        request = req[0] = new GetOrderMessageRequest(context, isExpert, isZjdp, beforeTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries with this call's own request, so the same beforeTime is sent
                        // again.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getOrderMsgFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetOrderMsgListResponse response = null;
                        try {
                            response = EzonZld.GetOrderMsgListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            listener.getOrderMsgMoreSuccess(response);
                        } else {
                            listener.getOrderMsgFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void uploadRescource(List<File> fileList, String waterVideoName) {
        // Uses the file upload endpoint with getFileParmas() instead of getParams(). The scenario
        // is fixed to EZONZLDCOUNSULT whatever waterVideoName the caller passes.
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // fileList and waterVideoName go to UploadResourceRequest exactly as given. No check for
        // an empty or null list happens here.
        request = req[0] = new UploadResourceRequest(context, fileList,
                EnumerationFile.FileUseScenario.EZONZLDCOUNSULT, waterVideoName, () -> RetrofitUtil.getHttpService()
                .requestWithFile(req[0].getUrl(), req[0].getFileParmas())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // The retry reuses the same request object, and so the same file list.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Upload failures report the error's display message through
                        // uploadRescourceFail.
                        listener.uploadRescourceFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Common.UploadDocumentResourceResponse response = null;
                        try {
                            response = Common.UploadDocumentResourceResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            // Any parsed response is passed on whole, without a success check.
                            // reply, by contrast, also requires isSuccess.
                            listener.uploadRescourceSuccess(response);
                        } else {
                            listener.uploadRescourceFail("");
                        }
                    }
                }));
        request.getToken();

    }

    @Override
    public void reply(long orderId, List<EzonZld.ExportMediaInfo> mediaInfos, boolean isPrivate) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // orderId, mediaInfos and isPrivate all pass into ReplyOrderRequest, which builds the
        // params the lambda sends.
        request = req[0] = new ReplyOrderRequest(context, orderId, mediaInfos, isPrivate, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors give replyFail the display message.
                        listener.replyFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.replyConsultOrderResponse response = null;
                        try {
                            response = EzonZld.replyConsultOrderResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // Success needs both a parsed body and isSuccess set to true. Either one
                        // missing gives replyFail with an empty message, so a rejected reply and a
                        // garbled body look the same to the listener.
                        if (response != null && response.getIsSuccess()) {
                            listener.replySuccess();
                        } else {
                            listener.replyFail("");
                        }
                    }
                }));
        request.getToken();

    }

    @Override
    public void downloadFile(final long orderId, final String filePath, final String urlPath, final boolean isPrivate) {
        // Observable.just wraps the client singleton, and observeOn(Schedulers.io()) runs the
        // consumer on an IO thread, so the request starts off the calling thread. No callback here
        // is posted back to the main thread, so listener methods run on whatever thread the client
        // or FileUtils calls them from.
        Observable.just(OKHttpClientUtil.getInstance())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<OKHttpClientUtil>() {
                    @Override
                    public void accept(OKHttpClientUtil util) throws Exception {
                        // Plain request to urlPath with no token, URL built by a request class or
                        // protobuf parsing: the response body is written byte for byte to
                        // filePath.
                        util.request(urlPath, new OKHttpClientUtil.ResponseListener() {
                            @Override
                            public void reponseStream(ResponseBody body) {
                                try {
                                    // body.contentLength() is passed for progress reporting.
                                    // OkHttp returns -1 when the length is unknown, and that value
                                    // reaches FileUtils unchanged.
                                    FileUtils.saveBytesDataToFile(filePath, body.contentLength(), body.byteStream(), new FileUtils.DownloadListener() {
                                        @Override
                                        public void downloadProgress(int progress) {
                                            // Forwards each progress value from FileUtils as it
                                            // is.
                                            listener.downloadFileProgress(progress);
                                        }

                                        @Override
                                        public void downloadSuccess() {
                                            // orderId and isPrivate play no part in the download.
                                            // They are echoed back so the listener can pair the
                                            // saved file with its order.
                                            listener.downloadFileSuccess(orderId, filePath, isPrivate);
                                        }

                                        @Override
                                        public void downloadFail() {
                                            // Only a failure reported by FileUtils carries this
                                            // fixed message. Every other failure path in this
                                            // method sends an empty string.
                                            listener.downloadFileFail("下载失败");
                                        }
                                    });
                                } catch (Exception e) {
                                    // An exception from reading the body or saving the file is
                                    // logged and then reported as a failure.
                                    e.printStackTrace();
                                    listener.downloadFileFail("");
                                }
                            }

                            @Override
                            public void reponseNoFile() {
                                // A missing file and a failed request both end in the same
                                // empty-message failure, so the listener cannot tell them apart.
                                listener.downloadFileFail("");
                            }

                            @Override
                            public void reponseFail() {
                                listener.downloadFileFail("");
                            }
                        });
                    }
                });
    }

    /**
     * Same download as the overload above, except that every progress, success and failure
     * callback goes to the downloadListener argument. The stored listener is never used, so this
     * overload does not depend on buildContext having set one.
     */
    public void downloadFile(final long orderId, final String filePath, final String urlPath, final boolean isPrivate, final OrderRecordContract.downloadListener downloadListener) {
        // Prints both paths to standard output on every call.
        System.out.println("filePath = "+filePath +"  urlPath = "+urlPath);
        Observable.just(OKHttpClientUtil.getInstance())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<OKHttpClientUtil>() {
                    @Override
                    public void accept(final OKHttpClientUtil util) throws Exception {
                        util.request(urlPath, new OKHttpClientUtil.ResponseListener() {
                            @Override
                            public void reponseStream(ResponseBody body) {
                                try {
                                    // As above, contentLength() may be -1 and is passed on as it
                                    // is.
                                    FileUtils.saveBytesDataToFile(filePath, body.contentLength(), body.byteStream(), new FileUtils.DownloadListener() {
                                        @Override
                                        public void downloadProgress(int progress) {
                                            downloadListener.downloadFileProgress(progress);
                                        }

                                        @Override
                                        public void downloadSuccess() {
                                            downloadListener.downloadFileSuccess(orderId, filePath, isPrivate);
                                        }

                                        @Override
                                        public void downloadFail() {
                                            downloadListener.downloadFileFail("下载失败");
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Exceptions while saving end in an empty-message failure on
                                    // downloadListener.
                                    downloadListener.downloadFileFail("");
                                }
                            }

                            @Override
                            public void reponseNoFile() {
                                downloadListener.downloadFileFail("");

                            }

                            @Override
                            public void reponseFail() {
                                downloadListener.downloadFileFail("");

                            }
                        });
                    }
                });
    }

    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // videoName, videoSourceId and articleType go into VideoIncRequest. This subscriber takes
        // the stored context itself rather than its application context.
        request = req[0] = new VideoIncRequest(context, videoName, videoSourceId, articleType, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors reach videoIncFail, which carries no message.
                        listener.videoIncFail();
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.VideoPlaybackIncrResponse response = null;
                        try {
                            response = EzonZld.VideoPlaybackIncrResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // videoIncSuccess fires only for a parsed body with isSuccess true. A
                        // parse failure or a false isSuccess produces no listener callback at all.
                        if (response != null && response.getIsSuccess()) {
                            System.out.println("播放量增加");
                            listener.videoIncSuccess();
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void getActivityList(int isHot,long updateTime) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // isHot and updateTime pass into GetRaceActivityRequest, and updateTime is also captured
        // for choosing the callback below.
        request = req[0] = new GetRaceActivityRequest(context, isHot,updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries with this call's own request, so the same isHot and updateTime
                        // are sent.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors report the display message through
                        // getActivityListFail.
                        listener.getActivityListFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZldActivity.GetActivityListResponse response = null;
                        try {
                            response = EzonZldActivity.GetActivityListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            // updateTime picks the callback. 0 goes to getActivityListSuccess, and
                            // any other value, such as 1 or a past timestamp, goes to
                            // getActivityListMoreSuccess.
                            if(updateTime==0){
                                listener.getActivityListSuccess(response);
                            }else {
                                listener.getActivityListMoreSuccess(response);
                            }
                        } else {
                            // Both kinds of load share this failure callback, so a failed later
                            // page looks the same as a failed first load.
                            listener.getActivityListFail("");
                        }
                    }
                }));
        request.getToken();
    }

    @Override
    public void likeMaraPost(final EzonZld.EzonZLDOrderMsgInfo orderMsgInfo) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // orderMsgInfo is final so that the success callback can read its user consult coach id
        // after the reply arrives.
        request = req[0] = new MaraPostLikeRequest(context, orderMsgInfo, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // The retry reuses the request built from the same orderMsgInfo.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors carry the display message.
                        listener.likeMaraPostFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.UpdateThumbResponse response = null;
                        try {
                            response = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // A parse failure or a false isSuccess reports likeMaraPostFail with an
                        // empty message.
                        if (response != null && response.getIsSuccess()) {
                            // The id passed on is read from the original orderMsgInfo, not from
                            // the response, and is paired with the response for the listener.
                            listener.likeMaraPostSuccess(orderMsgInfo.getUserConsultCoachId(),response);
                        } else {
                            listener.likeMaraPostFail("");
                        }
                    }
                }));


        request.getToken();
    }
    @Override
    public void getModules() {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // GetModuleRequest takes only the context, so every call asks for the same module list.
        request = req[0] = new GetModuleRequest(context, () -> RetrofitUtil.getHttpService()
                .requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries with this call's own request.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors report the display message through
                        // getModulesFail.
                        listener.getModulesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetModulesResponse response = null;
                        try {
                            response = EzonZld.GetModulesResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            // A parsed response is passed on whole, even one that holds no
                            // modules.
                            listener.getModulesSuccess(response);
                        } else {
                            listener.getModulesFail("");
                        }
                    }
                }));
        request.getToken();
    }
}
