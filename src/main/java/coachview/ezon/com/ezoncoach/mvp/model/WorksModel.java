/*
 * Loads a list of RunnerThoughtModel items, reports a video playback and sends a thumb-up for a
 * thought, reporting each result to the listener given in buildContext. buildContext must run
 * before any call, because it sets the context, the listener and the list that runnerMine fills.
 * Each call builds a token request whose lambda performs the HTTP call, then starts it with
 * getToken. runnerMine and maraPostLike call getToken again on a token-invalid reply. Each reply
 * arrives as protobuf bytes and is parsed into a response type specific to that call.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.WorksContract;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WorksModel extends BaseModel implements WorksContract.Model {
    private Context context;
    private WorksContract.Listener listener;
    /**
     * One list is reused across runnerMine calls: each successful reply clears and refills it. The
     * same object is passed to the listener, so anyone holding it sees later reloads.
     */
    private List<Race.RunnerThoughtModel> list;
    /**
     * One field holds the current request for all three calls; each callback reads its own
     * request from a local holder, so a later call does not replace it.
     */
    private BaseTokenRequest request;
    /**
     * Starts at 0 and takes the update time from the most recent successful runnerMine reply.
     */
    private long updateTime = 0;

    @Inject
    public WorksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, WorksContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        // A new list here drops earlier items and gives listeners a different object than any
        // earlier buildContext did.
        list = new ArrayList<>();
    }

    @Override
    public void runnerMine(boolean isJustMe, long toUserId) {
        // A lambda cannot read a local that is assigned in the same statement that creates it. The
        // request is therefore stored in a one-element array, which the lambda and subscriber read
        // once the request exists.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Sorts by create_time and passes a fixed 0L together with isJustMe and toUserId.
        request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, 0L, toUserId, ()->{
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.getRunnerMineFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Race.GetRunnerMienListResponse response = null;
                            try {
                                response = Race.GetRunnerMienListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null){
                                // Clearing before adding means an empty reply leaves the list
                                // empty and is still reported as success, not failure.
                                list.clear();
                                if (response.getThoughtListCount() > 0){
                                    list.addAll(response.getThoughtListList());
                                }
                                updateTime = response.getUpdateTime();
                                listener.getRunnerMineSuccess(list);
                            } else {
                                // Only a parse failure reaches this branch, because server errors
                                // go to onError with their display message.
                                listener.getRunnerMineFail("");
                            }
                        }
                    });
        });
        // Returns once getToken has been started; results arrive later through the listener.
        current[0].getToken();
    }

    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType type) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new VideoIncRequest(context, videoName, videoSourceId, type, ()->{
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                        @Override
                        protected void onTokenInvalidError() {
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // videoIncFail carries no message, so the listener cannot tell a
                            // server error apart from a false isSuccess or a parse failure.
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
                            // Only a parsed reply with isSuccess reaches videoIncSuccess; a false
                            // flag or a parse failure reaches videoIncFail.
                            if (response != null && response.getIsSuccess()){
                                System.out.println("播放量增加");
                                listener.videoIncSuccess();
                            } else {
                                listener.videoIncFail();
                            }
                        }
                    });
        });
        current[0].getToken();
    }

    @Override
    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // thoughtModel is captured by the lambda, so the success callback reports the
        // RaceRunnerThought of the same model the request was built from.
        request = current[0] = new MaraPostLikeRequest(context, thoughtModel, ()->{
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                        @Override
                        protected void onTokenInvalidError() {
                            // This works the same way as runnerMine: a token-invalid reply asks
                            // this call's own request for a token again.
                            current[0].getToken();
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
                            // On success the listener gets the post's RaceRunnerThought and the
                            // thumb-up id from the server; other outcomes are reported as a
                            // failure with an empty message.
                            if (response != null && response.getIsSuccess()){
                                listener.getMaraPostLikeSuccess(thoughtModel.getRaceRunnerThought(), response.getUserThumbUpId());
                            } else {
                                listener.getMaraPostLikeFail("");
                            }
                        }
                    });
        });
        current[0].getToken();
    }
}
