/*
 * Sends the exercise screen's three network calls (the runner list, a like on a runner's post, and
 * a video play count increase) and reports each result to the Listener given in buildContext. Each
 * method builds a token-carrying request whose lambda posts that request's URL and params through
 * RetrofitUtil. A CodeHandledSubscriber then routes the reply: an invalid token calls getToken
 * again on the same request, an ApiException goes to the listener's failure method, and a business
 * reply is parsed into the matching protobuf response type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.RunnerMienRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Only one request is tracked at a time. Each call overwrites request, but the callbacks use the
 * request they were created with.
 */
public class ExerciseModel extends BaseModel implements ExerciseContract.Model {
    private BaseTokenRequest request;
    /**
     * Both fields are set by buildContext; each request passes context to its constructor and
     * subscriber, and reports results through listener.
     */
    private Context context;
    private ExerciseContract.Listener listener;

    /**
     * Must run before runnerMine, maraPostLike or videoInc, because those read context and
     * listener when they build the request; ExercisePresenter calls it from its constructor.
     */
    public void buildContext(Context context,ExerciseContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Inject
    public ExerciseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void runnerMine(boolean isLogin ,boolean isMeRunner,long updateTime) {
        // A one-slot array lets the lambda below refer to the request it is being passed to, which
        // a plain local still being assigned could not do.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // The lambda sends this request's URL and params through RetrofitUtil; the sort type is
        // always create_time.
        request = current[0] = new RunnerMienRequest(context, isLogin, Race.EzonSortableType.create_time, updateTime, 0, isMeRunner, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                // On an invalid token, the same request asks for a token again, so
                                // the call is retried without building a new request.
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                listener.getRunnerMineFail(ex.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                // Stays null when the bytes do not parse, and that case is
                                // reported as a failure with an empty message.
                                Race.GetRunnerMienListResponse response = null;
                                try {
                                    response = Race.GetRunnerMienListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null){
                                    // updateTime selects the callback: 0 means a first load and
                                    // goes to getRunnerMineSuccess, while any other value, for
                                    // example 1500, goes to getRunnerMineMoreSuccess.
                                    if (updateTime == 0)
                                        listener.getRunnerMineSuccess(response);
                                    else
                                        listener.getRunnerMineMoreSuccess(response);
                                }else
                                    listener.getRunnerMineFail("");
                            }
                        })
        );
        // Only this call and the onTokenInvalidError retry ask the request for a token; nothing
        // here invokes the lambda directly.
        request.getToken();
    }

    @Override
    public void maraPostLike(Race.RunnerThoughtModel data) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Follows the same pattern as runnerMine, with the liked post passed to
        // MaraPostLikeRequest.
        request = current[0] = new MaraPostLikeRequest(context,data, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Only the ApiException's display message reaches the listener.
                                listener.getMaraPostLikeFail(ex.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                Race.UpdateThumbResponse response = null;
                                try {
                                    response = Race.UpdateThumbResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A parse failure or isSuccess false is reported as a failure
                                // with an empty message.
                                if (response != null && response.getIsSuccess())
                                    listener.getMaraPostLikeSuccess(data.getRaceRunnerThought(),response.getUserThumbUpId());
                                else
                                    listener.getMaraPostLikeFail("");
                            }
                        })
        );
        request.getToken();
    }

    @Override
    public void videoInc(String eventId, long activeLogCollectNo, EnumerationFile.ZldArticleType sourceType) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Follows the same pattern again, with the event id, log collect number and article source
        // type given to VideoIncRequest.
        request = current[0] = new VideoIncRequest(context, eventId, activeLogCollectNo, sourceType, () ->
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // Failure carries no message here, unlike the other two calls.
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
                                // An unparsable or unsuccessful response reports nothing;
                                // videoIncFail fires only from onError.
                                if (response != null){
                                    if (response.getIsSuccess()) {
                                        // Also prints a line to standard output on each success.
                                        System.out.println("播放量增加");
                                        listener.videoIncSuccess();
                                    }
                                }
                            }
                        })
        );
        request.getToken();
    }

}
