/*
 * Carries out the network operations for one post and its comments: loading the post, posting,
 * listing, liking and deleting comments, liking and deleting the post, marking a message read,
 * counting a video play and downloading a video file. Each network method builds a token-bearing
 * request object around a callback, stores it in request and calls getToken on it. The callback
 * sends the request's url and params through RetrofitUtil and subscribes with a
 * CodeHandledSubscriber. That subscriber sends an invalid token back to getToken, an error to the
 * listener's failure method, and reply bytes to a protobuf parse whose outcome picks the listener
 * method.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.DelCommentRequest;
import coachview.ezon.com.ezoncoach.net.request.DelMaraPostRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCommentRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.OperateUserCommentRequest;
import coachview.ezon.com.ezoncoach.net.request.ReadMsgRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Results never come back as return values, since every method is void; they arrive only through
 * the listener set in buildContext.
 */
public class RecommendDetailModel extends BaseModel
        implements RecommendDetailContract.Model {
    /**
     * Passed to every request object and every CodeHandledSubscriber; null until buildContext
     * runs.
     */
    private Context context;
    /**
     * Every operation overwrites this field. The callbacks keep their own request, so a later
     * operation does not change what an earlier one sends.
     */
    private BaseTokenRequest request;
    /**
     * Receives every result and failure of this class, each through its own named method; null
     * until buildContext runs, so no operation may start before that.
     */
    private RecommendDetailContract.Listener listener;
    /**
     * The repository manager only goes to BaseModel; this class reaches the network through
     * RetrofitUtil and OKHttpClientUtil instead.
     */
    @Inject
    public RecommendDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must be called before any other method. Calling it again also redirects replies still
     * pending, because the callbacks read the listener field only when they fire.
     */
    public void buildContext(Context context, RecommendDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getMaraPostDetail(long thoughtId) {
        // The one-element array lets the lambda reach the request it is passed to: a lambda cannot
        // use a local variable assigned in the same statement, but it can read a slot filled in
        // afterwards. own[0] is set only once the constructor returns, so the request must not run
        // the lambda during construction.
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        // The lambda is not run here; it is handed to the request, and getToken is the only call
        // this method makes on the request afterwards.
        request = own[0] = new MaraPostDetailRequest(context, thoughtId, () -> {
            // One HTTP call per run of the lambda: requestNoFile sends this request's url and
            // params, and the CodeHandledSubscriber sorts the reply into the three hooks below.
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            // An invalid token restarts this operation by calling getToken again
                            // on the same request; nothing here counts attempts, so each further
                            // invalid-token reply starts another round.
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // The subscriber's error already carries a display message, which goes
                            // to the listener unchanged.
                            listener.getMaraPostDetailFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            // If parsing throws, responce stays null and the listener gets a
                            // failure.
                            Race.GetRunnerMienDetailResponse responce = null;
                            try {
                                responce = Race.GetRunnerMienDetailResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (responce != null) {
                                // Only the thought detail inside the reply reaches the listener,
                                // not the whole response.
                                listener.getMaraPostDetailSuccess(Objects.requireNonNull(responce).getThoughtDetail());
                            } else {
                                listener.getMaraPostDetailFail("");
                            }
                        }
                    });
        });
        // Called last, after own[0] and request are both set, so anything it triggers already sees
        // the finished request.
        request.getToken();
    }

    @Override
    public void postComment(long thoughtId, String comment, long userId,String userName, long commentid, long rootid) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        // The event type event_runner_mien is fixed here, as in getCommentList; commentid and
        // rootid go to the request unchanged.
        request = own[0] = new OperateUserCommentRequest(context, thoughtId, comment, userId, commentid, rootid,
                Race.ThumbUpEventType.event_runner_mien, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.postCommentFail(e.getDisplayMessage());

                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.OperateUserCommentResponse responce = null;
                            try {
                                responce = Race.OperateUserCommentResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // A reply that parses but has isSuccess false is reported as a
                            // failure, just like a parse failure.
                            if (responce != null&&responce.getIsSuccess()) {
                                listener.postCommentSuccess(responce,thoughtId,comment,userId,userName,commentid,rootid);
                            } else {
                                listener.postCommentFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void getCommentList(CommentInfo commentInfo, long thoughtId, long updateTime, long commentId) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new GetCommentRequest(context, thoughtId, updateTime, commentId, Race.ThumbUpEventType.event_runner_mien, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.getCommenListFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.GetUserCommentListResponse responce = null;
                            try {
                                responce = Race.GetUserCommentListResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }

                            // For example commentId 0 calls getCommentListSuccess(responce), while
                            // commentId 42 calls getSubCommentListSuccess(commentInfo, 42,
                            // responce).
                            if (commentId == 0) {
                                listener.getCommentListSuccess(responce);
                            } else {
                                listener.getSubCommentListSuccess(commentInfo,commentId,responce);
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void likeMaraPost(Race.RunnerThoughtModel model) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new MaraPostLikeRequest(context, model, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.likeMaraPostFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.UpdateThumbResponse responce = null;
                            try {
                                responce = Race.UpdateThumbResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (responce != null&&responce.getIsSuccess()) {
                                listener.likeMaraPostSuccess(responce);
                            } else {
                                listener.likeMaraPostFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void deleteComment(long thoughtId, CommentInfo info) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new DelCommentRequest(context, info.getCommentData().getUserCommentId(), () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.deleteCommentFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.UpdateUserCommentResponse response = null;
                            try {
                                response = Race.UpdateUserCommentResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null&&response.getIsSuccess()) {
                                listener.deleteCommentSuccess(thoughtId, info);
                            } else {
                                listener.deleteCommentFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void updateThumb(CommentInfo info) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new MaraPostLikeRequest(context, info.getCommentData(), () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.likeMaraPostFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.UpdateThumbResponse responce = null;
                            try {
                                responce = Race.UpdateThumbResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (responce != null&&responce.getIsSuccess()) {
                                listener.updateThumbSuccess(info,responce);
                            } else {
                                listener.likeMaraPostFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void readMsg(long msgId) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new ReadMsgRequest(context, msgId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.readMsgFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZld.ReadMessageResp response = null;
                            try {
                                response = EzonZld.ReadMessageResp.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // This handler reports a parse failure or isSuccess false as a
                            // failure, with an empty message.
                            if (response != null&&response.getIsSuccess()) {
                                listener.readMsgSuccess();
                            } else {
                                listener.readMsgFail("");
                            }

                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void deleteMaraPost(long thoughtId) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new DelMaraPostRequest(context, thoughtId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            own[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.deleteMaraFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            Race.UpdateRunnerMienResponse response = null;
                            try {
                                response = Race.UpdateRunnerMienResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null&&response.getIsSuccess()) {
                                listener.deleteMaraSuccess();
                            } else {
                                listener.deleteMaraFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }

    @Override
    public void downloadFile(String filePath, String videoUrl) {
        Observable.just(OKHttpClientUtil.getInstance())
                .observeOn(Schedulers.io())
                .subscribe(client -> {
                    client.request(videoUrl, new OKHttpClientUtil.ResponseListener() {
                        @Override
                        public void reponseStream(ResponseBody body) {
                            try {
                                // Only a length of exactly 0 counts as no file; OkHttp reports -1
                                // when the length is unknown, and that value goes on to
                                // saveBytesDataToFile.
                                if (body.contentLength() == 0) {
                                    System.out.println("服务器没有视频文件！");
                                    listener.downloadNoWaterFile();
                                    return;
                                }
                                // FileUtils reads the body stream and writes the file; its
                                // progress percent goes to the listener unchanged, and its failure
                                // callback reports a fixed message rather than a cause.
                                FileUtils.saveBytesDataToFile(filePath
                                        , body.contentLength()
                                        , body.byteStream(), new FileUtils.DownloadListener() {
                                            @Override
                                            public void downloadProgress(int percent) {
                                                listener.downloadFileProgress(percent);
                                            }

                                            @Override
                                            public void downloadSuccess() {
                                                listener.downloadFileSuccess(filePath);
                                            }

                                            @Override
                                            public void downloadFail() {
                                                listener.downloadFileFail("下载超时");
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception while checking or saving reports its message,
                                // which can be null, through downloadFileFail.
                                listener.downloadFileFail(e.getMessage());
                            }
                        }

                        // A response without a file takes the same path as an empty body:
                        // downloadNoWaterFile.
                        @Override
                        public void reponseNoFile() {
                            System.out.println("服务器没有视频文件！");
                            listener.downloadNoWaterFile();

                        }

                        @Override
                        public void reponseFail() {
                            // A failed request reaches the listener with an empty message.
                            listener.downloadFileFail("");
                        }
                    });
                });
    }

    @Override
    public void videoInc(String videoName, long articleId, EnumerationFile.ZldArticleType articleType) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        request = own[0] = new VideoIncRequest(context, videoName, articleId, articleType, () -> {
            RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {

                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.videoIncFail();
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZld.VideoPlaybackIncrResponse response = null;
                            try {
                                response = EzonZld.VideoPlaybackIncrResponse.parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null&&response.getIsSuccess()) {
                                System.out.println("播放量增加");
                                listener.videoIncSuccess();
                            }
                        }
                    });
        });
        request.getToken();
    }

}
