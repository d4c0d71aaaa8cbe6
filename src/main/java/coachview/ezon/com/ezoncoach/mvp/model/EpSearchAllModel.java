/*
 * Sends four kinds of token-based requests (a global search, a follow-state change, and two
 * requests built with MaraPostLikeRequest) and reports each outcome to a listener. buildContext
 * must run first, since every request is built with the stored context and every callback calls
 * the stored listener. Each public method creates its request, keeps it in a one-slot local array,
 * then calls getToken on it; a reply's bytes are parsed into the matching protobuf response type.
 * A parse failure, and in three of the four methods a reply whose isSuccess is false, goes to that
 * method's fail callback, while an ApiException passes its display message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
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
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Fragment-scoped, and unlike the other models in this package it has no injected fields, so its
 * factory only supplies the repository manager.
 */
@FragmentScope
public class EpSearchAllModel extends BaseModel implements EpSearchAllContract.Model {

    /**
     * Set only by buildContext; passed to every request constructor and to every
     * CodeHandledSubscriber.
     */
    private Context context;
    /**
     * Receives every success and failure callback; it is null until buildContext runs, in which
     * case the first callback would throw NullPointerException.
     */
    private EpSearchAllContract.Listener listener;
    /**
     * This is one shared field. Every request method overwrites it, but the lambdas and token
     * handlers below read their own request from a local holder.
     */
    private BaseTokenRequest request;

    /**
     * Only the repository manager is injected; context and listener come from buildContext
     * instead.
     */
    @Inject
    public EpSearchAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }


    /**
     * Must be called before any request method. Calling it again swaps the context and listener
     * for later requests, and because the callbacks read the listener field when they fire,
     * replies still pending also go to the new listener.
     */
    public void buildContext(Context context, EpSearchAllContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Sends key, searchType and updateTime in a SearchMainRequest; updateTime also picks which
     * success callback fires, as traced at the branch below.
     */
    @Override
    public void searchAll(String key, int searchType, long updateTime) {
        // The lambda body sends the HTTP call only when the request invokes it. The lambda reads
        // getUrl() and getParams() from its own local holder, so later requests cannot replace it.
        BaseTokenRequest[] searchRequest = new BaseTokenRequest[1];
        request = searchRequest[0] = new SearchMainRequest(context, key, searchType, updateTime, () ->
                RetrofitUtil.getHttpService().requestNoFile(searchRequest[0].getUrl(), searchRequest[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                            @Override
                            protected void onTokenInvalidError() {
                                searchRequest[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Errors carry ApiException's display message; a parse failure
                                // below sends an empty string instead.
                                listener.searchAllFail(ex.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                // Stays null if parseFrom throws; the exception is only printed,
                                // and the null leads to searchAllFail with an empty message.
                                EzonZld.GloabalSearchResponse gloabalSearchResponse = null;
                                try {
                                    gloabalSearchResponse = EzonZld.GloabalSearchResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (gloabalSearchResponse != null) {
                                    // Exactly 0 goes to searchAllSuccess; any other value, for
                                    // example 5 or a negative number, goes to
                                    // searchAllMoreSuccess. Unlike the other three methods, a
                                    // parsed response is passed on without an isSuccess check.
                                    if (updateTime == 0) {
                                        listener.searchAllSuccess(gloabalSearchResponse);
                                    } else {
                                        listener.searchAllMoreSuccess(gloabalSearchResponse);
                                    }
                                } else {
                                    listener.searchAllFail("");
                                }
                            }

                        }));
        // searchAll returns nothing; results reach the caller only through the listener callbacks.
        request.getToken();
    }

    /**
     * Sends userId and followState in a GetFollowOrFansStateRequest; itemNumber and preFollowState
     * are not sent and are only handed back unchanged on success, so the caller gets them
     * alongside the new followState.
     */
    @Override
    public void setFollowOrFansState(int itemNumber, long userId, int preFollowState, boolean followState) {
        BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetFollowOrFansStateRequest(context, userId, followState, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.getFollowOrFansStateFail(ex.getDisplayMessage());

                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.FollowResponse followResponse = null;
                                try {
                                    followResponse = EzonZld.FollowResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Success needs both a parsed response and isSuccess true; a
                                // parsed but unsuccessful response reports its toString text,
                                // while a parse failure reports an empty string.
                                if (followResponse != null && followResponse.getIsSuccess()) {
                                    listener.getFollowOrFansStateSuccess(itemNumber, followState, preFollowState);
                                } else {
                                    listener.getFollowOrFansStateFail(followResponse != null ? followResponse.toString() : "");
                                }
                            }

                        }));
        request.getToken();
    }

    /**
     * Builds a MaraPostLikeRequest from a runner thought model; on success the listener gets that
     * model's race runner thought and the thumb-up id from the reply.
     */
    @Override
    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new MaraPostLikeRequest(context, thoughtModel, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Errors use getMaraPostLikeFail, the same callback that
                                // unsuccessful replies use below.
                                listener.getMaraPostLikeFail(ex.getDisplayMessage());

                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Race.UpdateThumbResponse updateThumbResponse = null;
                                try {
                                    updateThumbResponse = Race.UpdateThumbResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // As in search and follow, a parse failure or an unsuccessful
                                // response reports failure.
                                if (updateThumbResponse != null && updateThumbResponse.getIsSuccess()) {
                                    // The thought comes from the argument captured when the
                                    // request was made, the thumb-up id from the parsed reply.
                                    listener.getMaraPostLikeSuccess(thoughtModel.getRaceRunnerThought(), updateThumbResponse.getUserThumbUpId());
                                } else {
                                    listener.getMaraPostLikeFail(updateThumbResponse != null ? updateThumbResponse.toString() : "");
                                }
                            }

                        }));
        request.getToken();
    }

    /**
     * Same flow as maraPostLike, but the MaraPostLikeRequest is built from an order message info,
     * and success reports the info's consult coach id together with the whole UpdateThumbResponse.
     */
    @Override
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo info) {
        BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new MaraPostLikeRequest(context, info, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.likeMaraPostFail(ex.getDisplayMessage());

                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Race.UpdateThumbResponse updateThumbResponse = null;
                                try {
                                    updateThumbResponse = Race.UpdateThumbResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // As in maraPostLike, a parse failure or an unsuccessful response
                                // reports failure.
                                if (updateThumbResponse != null && updateThumbResponse.getIsSuccess()) {
                                    // info is captured when the request is made, so the id passed
                                    // here is read at reply time from that same object.
                                    listener.likeMaraPostSuccess(info.getUserConsultCoachId(), updateThumbResponse);
                                } else {
                                    listener.likeMaraPostFail(updateThumbResponse != null ? updateThumbResponse.toString() : "");
                                }
                            }

                        }));
        request.getToken();
    }

}
