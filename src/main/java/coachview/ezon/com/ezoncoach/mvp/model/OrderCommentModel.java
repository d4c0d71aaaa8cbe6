/*
 * Sends the order-comment network calls (loading a comment message list, loading it again with an
 * update time, raising a video's play count, and liking a post) and reports each result to an
 * OrderCommentContract.Listener. buildContext must be called first, because every request method
 * reads the shared context and listener fields. Each method builds a BaseTokenRequest holding an
 * IAction, stores it in request and calls getToken. The IAction's doAction posts the request's URL
 * and params through RetrofitUtil's requestNoFile, and a CodeHandledSubscriber parses the reply
 * bytes with protobuf and calls the listener. When the subscriber reports an invalid token, most
 * methods call getToken again on the same request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetOrderCommentMessageRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class OrderCommentModel extends BaseModel implements OrderCommentContract.Model {
    /**
     * Dagger injects the repository manager, which goes straight to BaseModel. The context and
     * listener are not set here, so buildContext has to follow before any request method is used.
     */
    @Inject
    public OrderCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private OrderCommentContract.Listener listener;
    private Context context;
    /**
     * Holds the most recently built request. Each method overwrites it and only uses it to call
     * getToken straight away; the callbacks use their own self holder instead.
     */
    private BaseTokenRequest request;
    /**
     * Stores the context used to build requests and subscribers, and the listener that receives
     * every result. The anonymous callbacks read these fields when they run, so calling this again
     * also redirects results for requests still in flight.
     */
    public void buildContext(Context context, OrderCommentContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getOrderCommentMsg(boolean isExpert,boolean isZjdp, long userId) {
        // The request is kept in a local holder as well as the field, because doAction and
        // onTokenInvalidError may run after a later call has replaced the field.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // The IAction is only handed to the request's constructor, so the request object is the
        // one that ends up invoking doAction once getToken below has started it.
        request = self[0] = new GetOrderCommentMessageRequest(context,isExpert,isZjdp,userId, new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                // Posts the URL and params that GetOrderCommentMessageRequest built from isExpert,
                // isZjdp and userId, with no file part, and applies CommonOptions to the stream
                // before subscribing.
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                // bytes is the business payload of the BaseResponse. If it fails
                                // to parse, convert stays null and the else branch reports a
                                // failure with an empty message.
                                EzonZld.GetOrderMsgListResponse convert = null;
                                try {
                                    convert = EzonZld.GetOrderMsgListResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (convert!=null){
                                    listener.getOrderCommentMsgSuccess(convert);
                                }else {
                                    listener.getOrderCommentMsgFail("");
                                }
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                // Runs the token step again on this same request, so the same URL,
                                // params and doAction are sent once more.
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Errors from the stream reach the listener as the ApiException's
                                // display message.
                                listener.getOrderCommentMsgFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        // Nothing is returned; results arrive only through the listener callbacks.
        request.getToken();

    }

    @Override
    public void getOrderCommentMsgMore(boolean isExpert, boolean isZjdp, long updateTime, long userId) {
        // Same flow as getOrderCommentMsg, with updateTime added. Success goes to the "more" callback,
        // but failures share getOrderCommentMsgFail.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // Uses the GetOrderCommentMessageRequest constructor that takes updateTime between isZjdp
        // and userId. Everything after that matches the first load, including the parsed
        // GetOrderMsgListResponse type.
        request = self[0] = new GetOrderCommentMessageRequest(context,isExpert,isZjdp,updateTime,userId, new BaseTokenRequest.IAction() {
            @Override
            public void doAction() {
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams()).compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                EzonZld.GetOrderMsgListResponse convert = null;
                                try {
                                    convert = EzonZld.GetOrderMsgListResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (convert!=null){
                                    listener.getOrderCommentMsgMoreSuccess(convert);
                                }else {
                                    listener.getOrderCommentMsgFail("");
                                }
                            }

                            @Override
                            protected void onTokenInvalidError() {
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.getOrderCommentMsgFail(ex.getDisplayMessage());
                            }



                        });
            }
        });
        request.getToken();

    }

    @Override
    public void videoInc(String uri, long id, EnumerationFile.ZldArticleType type) {

        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // VideoIncRequest is built from the video uri, its id and the article type.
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
                                // A reply that fails to parse or has isSuccess false ends here
                                // with no listener call, so videoIncFail comes only from onError.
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

    @Override
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo info) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        // MaraPostLikeRequest is built from the whole order message info. The same info object is
        // read again on success.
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
                                // A parse failure or isSuccess false is reported through
                                // likeMaraPostFail, as are errors delivered to onError.
                                if (convert == null || !convert.getIsSuccess()) {
                                    listener.likeMaraPostFail("");
                                    return;
                                }
                                // Along with the reply, the listener receives the
                                // userConsultCoachId taken from the info that was passed in.
                                listener.likeMaraPostSuccess(info.getUserConsultCoachId(),convert);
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


}
