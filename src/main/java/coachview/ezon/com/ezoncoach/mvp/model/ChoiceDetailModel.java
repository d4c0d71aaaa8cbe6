/*
 * Wraps the network calls behind a choice detail screen: loading a choice, posting, listing and
 * deleting comments, liking the choice or a comment, marking a message read, counting a video play
 * and downloading a file. Each call method except downloadFile builds a BaseTokenRequest subclass,
 * gives it a lambda that posts getUrl() and getParams() through RetrofitUtil, and then calls
 * getToken() on it. Replies are parsed from protobuf bytes inside a CodeHandledSubscriber and
 * reported to the listener stored by buildContext. The constructor leaves context and listener
 * null, so buildContext has to run before any call method. downloadFile instead streams a URL to
 * disk through OKHttpClientUtil and FileUtils.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.DelCommentRequest;
import coachview.ezon.com.ezoncoach.net.request.GetChoiceRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCommentRequest;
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

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Injected with only a repository manager; the Android context and the listener come later from
 * buildContext.
 */
public class ChoiceDetailModel extends BaseModel implements ChoiceDetailContract.Model {
    /**
     * Passed to every request constructor and every CodeHandledSubscriber; it stays null until
     * buildContext sets it.
     */
    private Context context;
    /**
     * Receives every result callback. Callbacks are made from the subscriber or the download
     * listener, never from the call method itself.
     */
    private ChoiceDetailContract.Listener listener;
    /**
     * Shared by all methods and replaced by each call. The lambdas and onTokenInvalidError read
     * the request they were built with, held in a local array, not this field.
     */
    private BaseTokenRequest request;

    /**
     * Dagger reaches this through ChoiceDetailModel_Factory. The repository manager goes only to
     * BaseModel; no method in this class uses it.
     */
    @Inject
    public ChoiceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The lambdas and subscribers read the listener and context fields when a reply arrives, not
     * when the call starts. A later buildContext therefore sends the results of requests still in
     * flight to the new listener.
     */
    public void buildContext(Context context, ChoiceDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Loads one choice by id and hands response.getChoice() to getChoiceDeatalSuccess.
     */
    @Override
    public void getChoiceDeatal(long choiceId) {
        // The field is assigned before getToken() below runs. The lambda reads getUrl() and
        // getParams() through self, which keeps this call's request.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new GetChoiceRequest(context, choiceId, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        // Repeats the token step for this call's request.
                                        // Nothing here limits how often this can recur.
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        // Transport and server errors arrive here already turned
                                        // into an ApiException; only its display message reaches
                                        // the listener.
                                        listener.getChoiceDeatalFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        EzonZld.GetChoiceDetailResponse response = null;
                                        try {
                                            response = EzonZld.GetChoiceDetailResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            // After a parse failure, response stays null, and the
                                            // branch below turns that into a failure callback with
                                            // an empty message.
                                            e.printStackTrace();
                                        }
                                        // Only a parse failure counts as failure here; unlike most
                                        // other calls in this class, no isSuccess flag is checked
                                        // before success is reported.
                                        if (response != null) {
                                            listener.getChoiceDeatalSuccess(response.getChoice());
                                        } else {
                                            listener.getChoiceDeatalFail("");
                                        }
                                    }
                                }));
        // Starts this call. onTokenInvalidError repeats this same getToken() on the same request
        // object, so an invalid token restarts the call from this step.
        request.getToken();
    }

    /**
     * The five arguments are forwarded to the request and, on success, passed back unchanged to
     * postCommentSuccess with the parsed response. The listener therefore gets the posted values
     * along with the server's reply.
     */
    @Override
    public void postComment(long articleId, String content, long at_user_id, long parentCommmentId, long firstCommentId) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // event_choice is also the type that getCommentList passes, so comments posted and listed
        // from this class use the same event type.
        request = self[0] = new OperateUserCommentRequest(context, articleId, content, at_user_id, parentCommmentId, firstCommentId, Race.ThumbUpEventType.event_choice, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.postCommentFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        Race.OperateUserCommentResponse response = null;
                                        try {
                                            response = Race.OperateUserCommentResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        // A parse failure or isSuccess false ends in
                                        // postCommentFail with an empty message.
                                        if (response != null && response.getIsSuccess()) {
                                            listener.postCommentSuccess(response, articleId, content, at_user_id, parentCommmentId, firstCommentId);
                                        } else {
                                            listener.postCommentFail("");
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * parent is only handed back to getSubCommentListSuccess. With parentId 0 it is never read, so
     * a null parent has no effect in that case.
     */
    @Override
    public void getCommentList(CommentInfo parent, long articleId, long updateTime,long parentId) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new GetCommentRequest(context, articleId, updateTime, parentId, Race.ThumbUpEventType.event_choice, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.getCommenListFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        Race.GetUserCommentListResponse response = null;
                                        try {
                                            response = Race.GetUserCommentListResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        // parentId 0 loads the top-level list. Any other value
                                        // loads replies under parent. A parse failure ends in
                                        // getCommenListFail with an empty message.
                                        if (response == null) {
                                            listener.getCommenListFail("");
                                        } else if(parentId==0){
                                            listener.getCommentListSuccess(response);
                                        }else{
                                            listener.getSubCommentListSuccess(parent,parentId,response);
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * Deletes a comment by its user comment id. articleId is not sent with the request; it is only
     * passed back to deleteCommentSuccess along with commentInfo.
     */
    @Override
    public void deleteComment(long articleId, CommentInfo commentInfo) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // The comment id is read now, before getToken() runs, so a null commentInfo throws here
        // rather than in a callback.
        request = self[0] = new DelCommentRequest(context, commentInfo.getCommentData().getUserCommentId(), () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.deleteCommentFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        Race.UpdateUserCommentResponse response = null;
                                        try {
                                            response = Race.UpdateUserCommentResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        if (response != null && response.getIsSuccess()) {
                                            listener.deleteCommentSuccess(articleId, commentInfo);
                                        } else {
                                            listener.deleteCommentFail("");
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * Likes the choice itself. The whole ZldChoice goes to MaraPostLikeRequest; apart from context
     * and the lambda, no other caller data is passed.
     */
    @Override
    public void likeMaraPost(EzonZld.ZldChoice postInfo) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new MaraPostLikeRequest(context, postInfo, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.likeMaraPostFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        Race.UpdateThumbResponse response = null;
                                        try {
                                            response = Race.UpdateThumbResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        // A parse failure or isSuccess false ends in
                                        // likeMaraPostFail with an empty message.
                                        if (response != null && response.getIsSuccess()) {
                                            listener.likeMaraPostSuccess(response);
                                        } else {
                                            listener.likeMaraPostFail("");
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * Sends a thumb update for a comment through the same MaraPostLikeRequest class as
     * likeMaraPost, built from the comment's data rather than from a choice.
     */
    @Override
    public void updateThumb(CommentInfo commentInfo) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new MaraPostLikeRequest(context, commentInfo.getCommentData(), () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        // Failures share likeMaraPostFail with likeMaraPost, so
                                        // the callback alone does not say which of the two failed.
                                        // Only success differs: it goes to updateThumbSuccess with
                                        // the comment.
                                        listener.likeMaraPostFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        Race.UpdateThumbResponse response = null;
                                        try {
                                            response = Race.UpdateThumbResponse.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        // A parse failure or isSuccess false also ends in
                                        // likeMaraPostFail, with an empty message.
                                        if (response != null && response.getIsSuccess()) {
                                            listener.updateThumbSuccess(commentInfo, response);
                                        } else {
                                            listener.likeMaraPostFail("");
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * Marks message msgId as read. Success carries no data; a parse failure or isSuccess false
     * reaches readMsgFail with an empty message.
     */
    @Override
    public void readMsg(long msgId) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new ReadMsgRequest(context, msgId, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        self[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.readMsgFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        EzonZld.ReadMessageResp resp = null;
                                        try {
                                            resp = EzonZld.ReadMessageResp.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        if (resp != null && resp.getIsSuccess()) {
                                            listener.readMsgSuccess();
                                        } else {
                                            listener.readMsgFail("");
                                        }
                                    }
                                }));
        request.getToken();
    }

    /**
     * Needs no token: it skips BaseTokenRequest and leaves the request field untouched.
     * getInstance() runs on the caller's thread, and observeOn(Schedulers.io()) moves the
     * subscriber lambda, and with it instance.request, onto an io thread.
     */
    @Override
    public void downloadFile(String filePath, String url) {
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io())
                .subscribe(instance -> {
                    instance.request(url, new OKHttpClientUtil.ResponseListener() {
                        @Override
                        public void reponseStream(ResponseBody body) {
                            try {
                                // A declared length of 0 is handled like reponseNoFile. OkHttp
                                // reports an unknown length as -1, and that value falls through to
                                // the save branch.
                                if (body.contentLength() == 0) {
                                    System.out.println("服务器没有视频文件！");
                                    listener.downloadNoWaterFile();
                                } else {
                                    // saveBytesDataToFile receives the declared length and the raw
                                    // stream. Its progress, success and failure callbacks are
                                    // forwarded to the listener, and success reports filePath.
                                    FileUtils.saveBytesDataToFile(filePath, body.contentLength(), body.byteStream(), new FileUtils.DownloadListener() {
                                        @Override
                                        public void downloadProgress(int progress) {
                                            listener.downloadFileProgress(progress);
                                        }

                                        @Override
                                        public void downloadSuccess() {
                                            listener.downloadFileSuccess(filePath);
                                        }

                                        @Override
                                        public void downloadFail() {
                                            listener.downloadFileFail("下载失败");
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception thrown while reading the body, starting the save
                                // or calling downloadNoWaterFile ends here. The exception message
                                // can be null and is passed on as is.
                                listener.downloadFileFail(e.getMessage());
                            }
                        }

                        @Override
                        public void reponseNoFile() {
                            System.out.println("服务器没有视频文件！");
                            // Same outcome as the zero-length branch in reponseStream.
                            listener.downloadNoWaterFile();
                        }

                        @Override
                        public void reponseFail() {
                            // Only an empty message reaches the listener; no detail of the failure
                            // is passed on.
                            listener.downloadFileFail("");
                        }
                    });
                });
    }

    /**
     * Counts one play of videoName for the choice. It reports only through videoIncSuccess and
     * videoIncFail, and videoIncFail takes no message.
     */
    @Override
    public void videoInc(String videoName, long choiceId, EnumerationFile.ZldArticleType articleType) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new VideoIncRequest(context, videoName, choiceId, articleType, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(self[0].getUrl(), self[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    // Left empty: an invalid token neither retries nor calls the
                                    // listener, so the call ends with no callback.
                                    @Override
                                    protected void onTokenInvalidError() {
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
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
                                        // There is no else branch. A parse failure or isSuccess
                                        // false produces no callback at all, so videoIncFail is
                                        // reached only through onError.
                                        if (response != null && response.getIsSuccess()) {
                                            System.out.println("播放量增加");
                                            listener.videoIncSuccess();
                                        }
                                    }
                                }));
        request.getToken();
    }
}
