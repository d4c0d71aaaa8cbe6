/*
 * Sends the network calls for global search, follow changes and two kinds of like, and reports
 * each outcome to a listener. buildContext must run first, because every request and subscriber
 * uses its Context and every reply goes to its listener. Each method builds a token request whose
 * callback posts the request's URL and params through RetrofitUtil, then calls getToken on that
 * request. When the subscriber reports an invalid token, the same request's getToken is called
 * again. Replies are parsed as protobuf messages. A parse failure leaves the bean null and is
 * reported as a failure with an empty message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetFollowOrFansStateRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.SearchMainRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class SearchAllModel extends BaseModel implements SearchAllContract.Model {
    private Context context;
    /**
     * Holds the most recently built request. Each request method overwrites it and then calls
     * getToken on it.
     */
    private BaseTokenRequest tokenRequest;
    private SearchAllContract.Listener listener;


    @Inject
    public SearchAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before any request method, because the requests and subscribers take this context
     * and every callback calls this listener.
     */
    public void buildContext(Context context, SearchAllContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void searchAll(String contentStr, int searchType, long updateTime) {
        // The lambda reads its own request from a local holder, so a later method that reassigns
        // the tokenRequest field does not change what this one sends.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // A local variable cannot be read by a lambda inside its own initializer. The request
        // therefore goes through a one-element array, and the callback reads it from there when it
        // runs.
        tokenRequest = request[0] = new SearchMainRequest(context, contentStr, searchType, updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // On an invalid token, getToken is called again on the same request
                        // object, so the retry reuses its URL and params.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.searchAllFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse bean = null;
                        try {
                            bean = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            // When updateTime is 0 the reply goes to searchAllSuccess. Any other
                            // value, such as 1, sends it to searchAllMoreSuccess.
                            if (updateTime == 0) {
                                listener.searchAllSuccess(bean);
                            } else {
                                listener.searchAllMoreSuccess(bean);
                            }
                        } else {
                            // This branch is reached only when parseFrom threw, so the failure
                            // text is empty.
                            listener.searchAllFail("");
                        }
                    }
                }));
        // Nothing is sent before this call. The request must be assigned first, because the lambda
        // reads it from the holder.
        tokenRequest.getToken();
    }

    @Override
    public void setFollowOrFansState(int position, long userId, int preFollow, boolean currenFollow) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // Only userId and currenFollow go into the request. position and preFollow are not sent
        // and are only handed back to getFollowOrFansStateSuccess.
        tokenRequest = request[0] = new GetFollowOrFansStateRequest(context, userId, currenFollow, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getFollowOrFansStateFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.FollowResponse bean = null;
                        try {
                            bean = EzonZld.FollowResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A parsed reply with isSuccess false reports its toString text. A reply
                        // that fails to parse reports an empty message.
                        if (bean != null && bean.getIsSuccess()) {
                            listener.getFollowOrFansStateSuccess(position, currenFollow, preFollow);
                        } else {
                            listener.getFollowOrFansStateFail(bean != null ? bean.toString() : "");
                        }
                    }
                }));
        tokenRequest.getToken();
    }

    @Override
    public void maraPostLike(Race.RunnerThoughtModel runnerThoughtModel) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // Builds the like request from a runner thought model. likeMaraPost below builds the same
        // request class from an order message instead, and reports to different listener methods.
        tokenRequest = request[0] = new MaraPostLikeRequest(context, runnerThoughtModel, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getMaraPostLikeFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.UpdateThumbResponse bean = null;
                        try {
                            bean = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A like that fails to parse or reports isSuccess false is reported as a
                        // failure.
                        if (bean != null && bean.getIsSuccess()) {
                            // On success the listener gets the thought taken from the caller's
                            // model and the thumb-up id taken from the reply.
                            listener.getMaraPostLikeSuccess(runnerThoughtModel.getRaceRunnerThought(), bean.getUserThumbUpId());
                        } else {
                            listener.getMaraPostLikeFail(bean != null ? bean.toString() : "");
                        }
                    }
                }));
        tokenRequest.getToken();
    }

    @Override
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new MaraPostLikeRequest(context, orderMsgInfo, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.likeMaraPostFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.UpdateThumbResponse bean = null;
                        try {
                            bean = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (bean != null && bean.getIsSuccess()) {
                            // On success the listener gets the order's userConsultCoachId together
                            // with the whole parsed reply.
                            listener.likeMaraPostSuccess(orderMsgInfo.getUserConsultCoachId(), bean);
                        } else {
                            listener.likeMaraPostFail(bean != null ? bean.toString() : "");
                        }
                    }
                }));
        tokenRequest.getToken();
    }
}
