/*
 * Runs three token-authenticated network calls for a search screen: a keyword search of works, a
 * like on a runner thought, and a play-count increment for a video. Each method builds its request
 * object with a lambda that posts that request's URL and params through RetrofitUtil, stores the
 * request in the shared field, and then calls getToken() on it. Replies arrive as byte arrays, are
 * parsed as protobuf messages and are handed to the listener set by buildContext. buildContext
 * must be called first, because context and listener stay null until then. A token-invalid reply
 * calls getToken() again on the same request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.SearchMainRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class EpSearchVideoModel extends BaseModel implements EpSearchVideoContract.Model {
    private Context context;
    private EpSearchVideoContract.Listener listener;
    /**
     * Holds only the latest request. Each method replaces it, but the callbacks read their own
     * request from a local holder, so a call started later does not change which URL and params
     * an earlier pending callback sends.
     */
    private BaseTokenRequest request;

    /**
     * Must run before any request method. Each of those passes context to its request and
     * subscriber, and every callback reports through listener, so calling a request method first
     * hands null to both.
     */
    public void buildContext(Context context, EpSearchVideoContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Inject
    public EpSearchVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void searchWorks(String kw, final int searchType, final long updateTime) {
        // A one-element array is used because a lambda cannot read the local variable it is being
        // assigned to. The slot is filled only after the constructor returns, so the lambda must
        // not run during construction, or req[0] would still be null.
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // The same object goes into the shared field and into the holder. getToken() below is
        // called on the field, while the callbacks keep using req[0].
        req[0] = request = new SearchMainRequest(context, kw, searchType, updateTime, () -> {

                 // URL and params come from the request object itself, and the reply passes
                 // through RetrofitUtil.CommonOptions before the subscriber sees it.
                 RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Retries by calling getToken() again on this call's own request
                                // object, so the retry carries the same keyword, search type and
                                // updateTime.
                                req[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // Forwards the exception's display message. A reply that cannot be
                                // parsed goes to the same callback with an empty string instead.
                                listener.searchWorksFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GloabalSearchResponse response = null;
                                try {
                                    // A parse error is only printed; response stays null and the
                                    // else branch reports the failure.
                                    response = EzonZld.GloabalSearchResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    // An updateTime of 0 is the first load and goes to searchWorksSuccess;
                                    // any other updateTime is handled as loading more. searchType is only handed
                                    // to the request.
                                    if (updateTime == 0) {
                                        listener.searchWorksSuccess(response);
                                        return;
                                    }
                                    listener.searchWorksMoreSuccess(response);
                                } else {
                                    listener.searchWorksFail("");
                                }
                            }
                        });

        });
        // Reads the field right after assigning it on the same thread, so it is the request built
        // above.
        request.getToken();
    }

    @Override
    public void maraPostLike(final Race.RunnerThoughtModel model) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // Same holder pattern as searchWorks. model is captured by the callback, so the success
        // report names the thought from this call even if another like starts before the reply
        // arrives.
        req[0] = request = new MaraPostLikeRequest(context, model, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                req[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getMaraPostLikeFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Race.UpdateThumbResponse response = null;
                                try {
                                    response = Race.UpdateThumbResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    // A parsed reply with isSuccess set reaches the success callback.
                                    // A non-success or unparsable reply reports an empty failure.
                                    if (response.getIsSuccess()) {
                                        // For example, liking thought T with a reply whose
                                        // thumb-up id is 7 reports T's getRaceRunnerThought()
                                        // together with 7.
                                        listener.getMaraPostLikeSuccess(model.getRaceRunnerThought(), response.getUserThumbUpId());
                                        return;
                                    }
                                    listener.getMaraPostLikeFail("");
                                    return;
                                }
                                listener.getMaraPostLikeFail("");
                            }
                        });

        });
        request.getToken();
    }

    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        req[0] = request = new VideoIncRequest(context,videoName,videoSourceId,zldArticleType, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                req[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // Unlike the other two methods, the error message is dropped here,
                                // and the listener only learns that the call failed.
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
                                // A reply that fails to parse also reports nothing, since this
                                // null check has no else branch.
                                if (response!=null){
                                    // videoIncSuccess fires only when isSuccess is true, and
                                    // other replies report nothing.
                                    if (response.getIsSuccess()){
                                        System.out.println("播放量增加");
                                        listener.videoIncSuccess();
                                    }
                                }

                            }
                        });

        });
        request.getToken();
    }
}
