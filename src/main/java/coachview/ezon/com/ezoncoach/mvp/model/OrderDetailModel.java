/*
 * Carries out the network work behind OrderDetailContract: loading an event detail, an order
 * detail and comment lists, posting comments and likes, marking a message read, counting a video
 * play, and downloading files to local paths. buildContext must run before any of these, because
 * they all read the shared context and listener fields. Every token-based call follows one
 * pattern: it builds a BaseTokenRequest with an IAction, stores it in request and starts it with
 * getToken. doAction then posts the URL and params through requestNoFile, and a
 * CodeHandledSubscriber parses the protobuf reply and calls the listener. The two downloadFile
 * methods take a different path, fetching through OKHttpClientUtil on an RxJava io thread and
 * streaming the body to disk with FileUtils.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCommentDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCommentRequest;
import coachview.ezon.com.ezoncoach.net.request.GetOrderDetailRequest;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    /**
     * Dagger injects the repository manager for BaseModel. The context and listener stay null
     * until buildContext is called.
     */
    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private OrderDetailContract.Listener listener;
    private Context context;
    /**
     * Overwritten by every token-based method and used only for the getToken call that follows;
     * callbacks read self instead.
     */
    private BaseTokenRequest request;
    /**
     * Sets the context used for building requests and subscribers and the listener for every
     * callback, including the download callbacks. These fields are read at callback time, so
     * replacing them also affects requests already running.
     */
    public void buildContext(Context context, OrderDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEzonEventDetail(long oid, Race.ThumbUpEventType type) {
        // doAction and onTokenInvalidError read this call's own request through self, so a later
        // call that replaces the request field does not change what they send.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // GetCommentDetailRequest receives the event id and the thumb-up event type.
        request = self[0] = new GetCommentDetailRequest(context,oid,type,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                EzonZld.GetEzonEventDetailResponse convert = null;
                                try {
                                    convert = EzonZld.GetEzonEventDetailResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Only convert.getInfo() is passed on, not the whole response. A
                                // payload that fails to parse leaves convert null and is reported
                                // with an empty message.
                                if (convert!=null){
                                    listener.getEzonEventSuccess(convert.getInfo());
                                }else {
                                    listener.getEzonEventFail("");
                                }
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Stream errors arrive with the ApiException's display message.
                                listener.getEzonEventFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();
    }


    @Override
    public void updateThumb(CommentInfo comment) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // The like is sent for comment.getCommentData() under event_Order_User_consult, the same
        // event type that postComment and getCommentList use.
        request = self[0] = new MaraPostLikeRequest(context,comment.getCommentData(),Race.ThumbUpEventType.event_Order_User_consult,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                Race.UpdateThumbResponse convert = null;
                                try {
                                    convert = Race.UpdateThumbResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Only a parsed reply with isSuccess true reaches the listener,
                                // together with the same CommentInfo object that was passed in.
                                if (convert == null || !convert.getIsSuccess())
                                    return;
                                listener.updateThumbSuccess(comment,convert);
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                // Runs the token step again on this same request, sending the same
                                // URL and params again.
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {

                            }



                        });
            }
        });
        request.getToken();
    }

    @Override
    public void downloadFile(long id, String path,String url,boolean isPrivate) {
        // Observable.just wraps the client singleton, and observeOn(Schedulers.io()) runs accept
        // on an io thread, so request is called off the caller's thread. The listener calls below
        // happen on whichever threads OKHttpClientUtil and FileUtils use.
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(new Consumer<OKHttpClientUtil>() {
            @Override
            public void accept(OKHttpClientUtil okHttpClientUtil) throws Exception {
                okHttpClientUtil.request(url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody response) {
                        try {
                            // The body's contentLength and byteStream are handed to
                            // saveBytesDataToFile, which reports progress, success or failure
                            // through the DownloadListener.
                            FileUtils.saveBytesDataToFile(path, response.contentLength(),//byte[]数据保存到本地文件
                                    response.byteStream(), new FileUtils.DownloadListener() {
                                        @Override
                                        public void downloadProgress(int progress) {
                                            listener.downloadFileProgress(progress);
                                        }
                                        @Override
                                        public void downloadSuccess() {
                                            // id and isPrivate play no part in the download; they
                                            // are only handed back with the path on success.
                                            listener.downloadFileSuccess(id,path,isPrivate);
                                        }

                                        @Override
                                        public void downloadFail() {
                                            listener.downloadFileFail("视频加载失败");
                                        }
                                    });
                        } catch (Exception e) {
                            // Any exception from reading the body or saving it is reported with
                            // its message, which Exception.getMessage may return as null.
                            e.printStackTrace();
                            listener.downloadFileFail(e.getMessage());
                        }
                    }

                    @Override
                    public void reponseNoFile() {
                        // In this overload a no-file response is reported through downloadFileFail
                        // with an empty message, the same as a failed response.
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
    @Override
    public void downloadFile(String path,String url) {
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(new Consumer<OKHttpClientUtil>() {
            @Override
            public void accept(OKHttpClientUtil okHttpClientUtil) throws Exception {
                okHttpClientUtil.request(url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody response) {
                        try {
                            // Only an exact 0 takes this branch. Other lengths, including the -1
                            // that OkHttp's ResponseBody reports when the size is unknown, go on
                            // to saveBytesDataToFile.
                            if(response.contentLength()==0){
                                System.out.println("服务器没有视频文件！");
                                // A zero-length body gets the same downloadNoWaterFile callback as
                                // the server's no-file response below, not a failure.
                                listener.downloadNoWaterFile();
                                return;
                            }
                            FileUtils.saveBytesDataToFile(path, response.contentLength(),//byte[]数据保存到本地文件
                                    response.byteStream(), new FileUtils.DownloadListener() {
                                        @Override
                                        public void downloadProgress(int progress) {
                                            listener.downloadFileProgress(progress);
                                        }
                                        @Override
                                        public void downloadSuccess() {
                                            // This overload reports success with the path alone,
                                            // since it takes no id or isPrivate.
                                            listener.downloadFileSuccess(path);
                                        }

                                        @Override
                                        public void downloadFail() {
                                            listener.downloadFileFail("下载失败");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.downloadFileFail(e.getMessage());
                        }
                    }

                    @Override
                    public void reponseNoFile() {
                        System.out.println("服务器没有视频文件！");
                        // Same callback as the zero-length case above, so both ways of finding no
                        // file look alike to the listener.
                        listener.downloadNoWaterFile();

                    }

                    @Override
                    public void reponseFail() {
                        listener.downloadFileFail("");
                    }

                });
            }
        });
    }

    @Override
    public void getOrderDetail(long id, boolean isExpert) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // GetOrderDetailRequest is built from the order id and isExpert.
        request = self[0] = new GetOrderDetailRequest(context,id,isExpert,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                EzonZld.EzonZLDOrderMsgInfo convert = null;
                                try {
                                    // The payload is parsed directly as an EzonZLDOrderMsgInfo,
                                    // not as a wrapping response. A parse failure goes to
                                    // getOrderDetailFail with an empty message.
                                    convert = EzonZld.EzonZLDOrderMsgInfo.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (convert!=null){
                                    listener.getOrderDetailSuccess(convert);
                                }else{
                                    listener.getOrderDetailFail("");
                                }
                            }

                            @Override
                            protected void onTokenInvalidError() {
                               self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.getOrderDetailFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();
    }
    @Override
    public void readMsg(long id) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // ReadMsgRequest is built from the id alone.
        request = self[0] = new ReadMsgRequest(context,id,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                EzonZld.ReadMessageResp convert = null;
                                try {
                                    convert = EzonZld.ReadMessageResp.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (convert == null || !convert.getIsSuccess())
                                    return;

                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {

                            }



                        });
            }
        });
        request.getToken();
    }


    @Override
    public void postComment(long orderId, String content, long targetUserId, String targetUserName,long parentCommentId, long rootId) {


        // targetUserName is not given to the request. It and the other arguments are captured and handed
        // back in postCommentSuccess.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // The comment is tied to orderId under event_Order_User_consult, and parentCommentId and
        // rootId are passed through as given.
        request = self[0] = new OperateUserCommentRequest(context,orderId,content,targetUserId,parentCommentId,rootId,Race.ThumbUpEventType.event_Order_User_consult,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                Race.OperateUserCommentResponse convert = null;
                                try {
                                    convert = Race.OperateUserCommentResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A parse failure or isSuccess false is reported through
                                // postCommentFail.
                                if (convert == null || !convert.getIsSuccess()) {
                                    listener.postCommentFail("");
                                    return;
                                }
                                // The reply is delivered with the original arguments, so the
                                // listener gets the new comment's context without keeping its own
                                // copy.
                                listener.postCommentSuccess(convert,orderId,content,targetUserId,targetUserName,parentCommentId,rootId);

                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.postCommentFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();
    }
    @Override
    public void getCommentList(CommentInfo sourceComment, long obj_id,long updateTime,  long parentId) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // obj_id, updateTime and parentId go to GetCommentRequest with event_Order_User_consult.
        // sourceComment is not sent; it is used only when sub-comment results are delivered.
        request = self[0] = new GetCommentRequest(context,obj_id,updateTime,parentId,Race.ThumbUpEventType.event_Order_User_consult,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                Race.GetUserCommentListResponse convert = null;
                                try {
                                    convert = Race.GetUserCommentListResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // parentId 0 selects the top-level list. Any other value loads the
                                // replies under that comment, delivered together with
                                // sourceComment. isSuccess is not checked, and a parse
                                // failure is reported through getCommenListFail.
                                if (convert == null) {
                                    listener.getCommenListFail("");
                                    return;
                                }
                                if(parentId==0)
                                    listener.getCommentListSuccess(convert);
                                else
                                    listener.getSubCommentListSuccess(sourceComment,parentId,convert);
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.getCommenListFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();
    }
    @Override
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo info) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // Same request as updateThumb's class, but built from a whole EzonZLDOrderMsgInfo rather
        // than a comment, using the constructor without an event type.
        request = self[0] = new MaraPostLikeRequest(context,info,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                Race.UpdateThumbResponse convert = null;
                                try {
                                    convert = Race.UpdateThumbResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A reply that fails to parse and a reply with isSuccess false
                                // both go to likeMaraPostFail with an empty message. onError
                                // supplies the display message instead.
                                if (convert == null || !convert.getIsSuccess()) {
                                    listener.likeMaraPostFail("");
                                    return;
                                }
                                // Only the reply is passed on. The OrderCommentModel version also
                                // adds the info's userConsultCoachId.
                                listener.likeMaraPostSuccess(convert);
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.likeMaraPostFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();
    }
    @Override
    public void videoInc(String uri, long id, EnumerationFile.ZldArticleType type) {

        final BaseTokenRequest[] self = new BaseTokenRequest[1];

        // VideoIncRequest carries the uri, id and article type. The flow matches
        // OrderCommentModel.videoInc.
        request = self[0] = new VideoIncRequest(context,uri,id,type,new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                EzonZld.VideoPlaybackIncrResponse convert = null;
                                try {
                                    convert = EzonZld.VideoPlaybackIncrResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A reply that fails to parse or has isSuccess false returns
                                // without a listener call, so videoIncFail comes only from
                                // onError.
                                if (convert == null || !convert.getIsSuccess())
                                    return;
                                System.out.println("播放量增加");
                                listener.videoIncSuccess();
                            }

                            @Override
                            protected void onTokenInvalidError() {
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.videoIncFail();
                            }



                        });
            }
        });
        request.getToken();

    }


}
