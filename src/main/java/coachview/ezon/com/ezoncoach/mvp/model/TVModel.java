/*
 * Fetches a runner showcase list and raises a video's play count, reporting outcomes to a listener
 * set by buildContext. buildContext must run first, because both paths read the stored context and
 * listener. Each method builds a token request around a lambda that posts its URL and params
 * through requestNoFile, then starts it with getToken. Here the subscriber receives the stored
 * context itself rather than its application context.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.TVContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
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

public class TVModel extends BaseModel implements TVContract.Model {
    private Context context;
    private TVContract.Listener listener;
    private BaseTokenRequest request;

    @Inject
    public TVModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, TVContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Requests the list with create_time ordering, a fixed 0L value and targetId, passing
     * ownerSelf through. On success, only the thought list from the reply reaches the listener.
     */
    @Override
    public void runnerMine(boolean ownerSelf, long targetId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // The chained assignment stores the request in both the field and the one-element holder.
        // The lambda reads the holder, which is set before getToken runs below, so later calls
        // that overwrite the field do not redirect this callback.
        request = current[0] = new RunnerMienRequest(context, ownerSelf, Race.EzonSortableType.create_time, 0L, targetId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            // An invalid token makes this same request fetch a token again.
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.getRunnerMineFail(apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Race.GetRunnerMienListResponse info = null;
                            try {
                                info = Race.GetRunnerMienListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // If parsing fails, the listener gets a failure with an empty message.
                            if (info != null) {
                                listener.getRunnerMineSuccess(info.getThoughtListList());
                            } else {
                                listener.getRunnerMineFail("");
                            }
                        }
                    });
        });
        current[0].getToken();
    }

    /**
     * Reports a play of the named video. videoIncFail carries no message, so the API error's
     * display text is not passed on.
     */
    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new VideoIncRequest(context, videoName, videoSourceId, zldArticleType, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                        }

                        @Override
                        protected void onError(ApiException apiException) {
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
                            // A reply with isSuccess false, or one that fails to parse, is reported
                            // through videoIncFail.
                            if (response != null && response.getIsSuccess()) {
                                System.out.println("播放量增加");
                                listener.videoIncSuccess();
                            } else {
                                listener.videoIncFail();
                            }
                        }
                    });
        });
        // getToken is the only call that starts the request; the lambda above does the posting.
        current[0].getToken();
    }
}
