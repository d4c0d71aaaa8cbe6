/*
 * Handles three server calls for the works search: a global search, a like on a runner's thought,
 * and a video play count. Each reports to a SearchWorksContract listener. buildContext has to run
 * first, because every call builds its request and subscriber from the stored context and reports
 * to the stored listener. Every method follows one pattern: build a token request, put it in a
 * local holder and the shared field, then call getToken. The request's lambda then sends its URL
 * and params, and the subscriber parses the reply into the matching protobuf type. An
 * invalid-token reply makes the subscriber call getToken again on the same request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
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
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class SearchWorksModel extends BaseModel implements SearchWorksContract.Model {

    @Inject
    public SearchWorksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private Context context;
    private SearchWorksContract.Listener listener;
    /**
     * Shared by searchWorks, maraPostLike and videoInc. Each call replaces it, but any pending
     * callback reads the URL and params of its own request from a local holder.
     */
    private BaseTokenRequest tokenRequest;

    /**
     * Must precede any of the three calls. It stores the context passed to requests and
     * subscribers and the listener that receives every result. Unlike the other search models,
     * this one keeps no list.
     */
    public void buildContext(Context context, SearchWorksContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void searchWorks(String keywords, int searchType, long updateTime) {
        // The lambda reads its own request from the holder when it runs, so overlapping calls
        // each send their own request.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new SearchMainRequest(context, keywords, searchType, updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Re-runs the token step for this call's own search request, not for
                        // whatever tokenRequest now holds.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and server errors carry the exception's display message to the
                        // listener.
                        listener.searchWorksFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse searchResponse = null;
                        try {
                            searchResponse = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A null response means parsing failed, and the else branch reports that
                        // as searchWorksFail with an empty message.
                        if (searchResponse != null) {
                            // An updateTime of 0 means a first-page search and calls
                            // searchWorksSuccess. Any other value, for example 1500, goes to
                            // searchWorksMoreSuccess.
                            if (updateTime == 0) {
                                listener.searchWorksSuccess(searchResponse);
                            } else {
                                listener.searchWorksMoreSuccess(searchResponse);
                            }
                        } else {
                            listener.searchWorksFail("");
                        }
                    }
                }));
        request[0].getToken();
    }

    /**
     * Sends a like for thoughtModel. On success the listener gets the thought taken from
     * thoughtModel together with the thumb-up id returned in the server's reply.
     */
    @Override
    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new MaraPostLikeRequest(context, thoughtModel, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike the parsed-but-unsuccessful case below, server and transport
                        // errors pass the exception's display message.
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
                        // Only success reaches getMaraPostLikeSuccess. A parse failure or a
                        // getIsSuccess of false is reported with an empty message.
                        if (response != null && response.getIsSuccess()) {
                            listener.getMaraPostLikeSuccess(thoughtModel.getRaceRunnerThought(), response.getUserThumbUpId());
                        } else {
                            listener.getMaraPostLikeFail("");
                        }
                    }
                }));
        // Starts the like only after the holder is set, so the lambda sends this request's own URL
        // and params.
        request[0].getToken();
    }

    /**
     * Reports one play of the named video to the server. Both success and failure callbacks carry
     * no data, so the listener learns only whether the call worked.
     */
    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new VideoIncRequest(context, videoName, videoSourceId, articleType, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Carries no message.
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
                        if (response != null && response.getIsSuccess()) {
                            // Prints a fixed log line to standard output before telling the
                            // listener.
                            System.out.println("播放量增加");
                            listener.videoIncSuccess();
                        } else {
                            // A parse failure or a false getIsSuccess ends here with the same
                            // no-argument failure that onError uses.
                            listener.videoIncFail();
                        }
                    }
                }));
        // Starts the call after the holder is filled, so the lambda reads this request.
        request[0].getToken();
    }
}
