/*
 * Sends four independent requests for the followed-video screen: a runner feed page, a like on a
 * runner thought, a play-count report and the module list. Each method builds its request with a
 * lambda that sends that request's URL and params through RetrofitUtil and handles the reply, then
 * calls getToken() on it; a one-element array lets the lambda and the token retry reach the
 * request being built. buildContext must run first, since requests use context and every callback
 * reports through listener. The request field only holds the latest request of any method.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetModuleRequest;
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
 * Model for the followed-video feed, likes, play counts and modules. One request field is shared;
 * each call keeps its own request for its callback and token retry.
 */
public class FollowVideoModel extends BaseModel implements FollowVideoContract.Model {
    /**
     * Passed to each request constructor and, except in getModules, to each subscriber; null until
     * buildContext runs.
     */
    private Context context;
    private BaseTokenRequest request;
    private FollowVideoContract.Listener listener;

    @Inject
    public FollowVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must be called before any request method; neither argument is checked here.
     */
    public void buildContext(Context context, FollowVideoContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * lastTime is the paging cursor sent with the request and also picks the success callback; the
     * feed is sorted by create_time, and isMy and isFollow are passed through as given.
     */
    @Override
    public void runnerMine(final boolean isMy, boolean isFollow, final long lastTime) {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        own[0] = new RunnerMienRequest(this.context, isMy, Race.EzonSortableType.create_time, lastTime, 0L, isFollow, () -> RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        own[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowVideoModel.this.listener.getRunnerMineFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.GetRunnerMienListResponse response = null;
                        try {
                            response = Race.GetRunnerMienListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // response is null only when parsing failed, which goes to
                        // getRunnerMineFail with an empty message. Otherwise, example: lastTime 0
                        // gives getRunnerMineSuccess and lastTime 42 gives
                        // getRunnerMineMoreSuccess; there is no isSuccess check, so any parsed
                        // response counts as success.
                        if (response != null) {
                            if (lastTime == 0)
                                FollowVideoModel.this.listener.getRunnerMineSuccess(response);
                            else
                                FollowVideoModel.this.listener.getRunnerMineMoreSuccess(response);
                        } else
                            FollowVideoModel.this.listener.getRunnerMineFail("");
                    }
                }));
        // Unlike the other methods, getToken() is called on own[0]; it is the same object just
        // stored in the field.
        this.request = own[0];
        own[0].getToken();
    }

    /**
     * On success the listener gets the thought's getRaceRunnerThought() together with the server's
     * getUserThumbUpId().
     */
    @Override
    public void maraPostLike(final Race.RunnerThoughtModel thoughtModel) {

        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        // The chained assignment stores the same new request in the field and in own[0] in one
        // step, so the lambda and the field refer to one object.
        this.request = own[0] = new MaraPostLikeRequest(this.context, thoughtModel, () -> RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(this.context) {
                    @Override
                    protected void onTokenInvalidError() {
                        own[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowVideoModel.this.listener.getMaraPostLikeFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.UpdateThumbResponse response = null;
                        try {
                            response = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // A parse failure or isSuccess false is reported through
                        // getMaraPostLikeFail with an empty message.
                        if (response != null && response.getIsSuccess())
                            FollowVideoModel.this.listener.getMaraPostLikeSuccess(thoughtModel.getRaceRunnerThought(), response.getUserThumbUpId());
                        else
                            FollowVideoModel.this.listener.getMaraPostLikeFail("");
                    }
                }));
        // No other assignment to request runs between the chained store and this line, so this
        // starts this call's own request.
        this.request.getToken();
    }


    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        // Reports a video play to the server, and the listener gets no data back. videoName,
        // videoSourceId and type are passed through to VideoIncRequest as given.
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        this.request = own[0] = new VideoIncRequest(this.context, videoName, videoSourceId, type, () ->
                RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(FollowVideoModel.this.context) {
                    @Override
                    protected void onTokenInvalidError() {
                        own[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowVideoModel.this.listener.videoIncFail();
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.VideoPlaybackIncrResponse response = null;
                        try {
                            response = EzonZld.VideoPlaybackIncrResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // Only a parsed response with isSuccess true reaches videoIncSuccess; a
                        // parse failure or isSuccess false calls no listener method, and
                        // videoIncFail is used only for an ApiException.
                        if (response != null && response.getIsSuccess()) {
                            System.out.println("播放量增加");
                            FollowVideoModel.this.listener.videoIncSuccess();
                        }

                    }
                }));
        this.request.getToken();
    }

    /**
     * Fetches the module list; any response that parses is passed whole to getModulesSuccess, with
     * no isSuccess check.
     */
    @Override
    public void getModules() {
        final BaseTokenRequest[] own = new BaseTokenRequest[1];
        this.request = own[0] = new GetModuleRequest(this.context, () ->
                RetrofitUtil.getHttpService().requestNoFile(own[0].getUrl(), own[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(FollowVideoModel.this.context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        own[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowVideoModel.this.listener.getModulesFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetModulesResponse response = null;
                        try {
                            response = EzonZld.GetModulesResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        // response is null only after a parse failure, which is reported as
                        // getModulesFail with an empty message.
                        if (response != null)
                            FollowVideoModel.this.listener.getModulesSuccess(response);
                        else
                            FollowVideoModel.this.listener.getModulesFail("");
                    }
                }));
        this.request.getToken();
    }
}
