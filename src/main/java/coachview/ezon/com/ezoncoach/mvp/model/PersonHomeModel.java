/*
 * Sends the person-home screen's network requests and passes each outcome to a listener. Each
 * request method builds a BaseTokenRequest subclass and then calls getToken on it. The request
 * holds a lambda that posts its URL and params through RetrofitUtil's HTTP service, and nothing is
 * sent until that lambda runs. A CodeHandledSubscriber takes each response, parses its bytes as
 * the matching protobuf message and calls the success or fail method for that call. buildContext
 * must run first, because every method reads the context and listener, and runnerMine also refills
 * the list that buildContext creates.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ExpertDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.GetFollowOrFansStateRequest;
import coachview.ezon.com.ezoncoach.net.request.GetUserBlackInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.GetUserInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.PurchaseRequest;
import coachview.ezon.com.ezoncoach.net.request.QueryDialogueRequest;
import coachview.ezon.com.ezoncoach.net.request.RunnerMienRequest;
import coachview.ezon.com.ezoncoach.net.request.VideoIncRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonHomeModel extends BaseModel implements PersonHomeContract.Model{
    /**
     * Set by buildContext and handed to every request and subscriber, so buildContext must run
     * before any request method.
     */
    private Context context;
    /**
     * Assigned by every method. The callbacks read their own request through a local holder, so
     * a later call does not change what an earlier one sends.
     */
    private BaseTokenRequest request;
    /**
     * Created empty by buildContext. Each runnerMine success clears and refills this same instance
     * and passes it to the listener, so a list the listener kept from an earlier result changes
     * with the next one.
     */
    private List<Race.RunnerThoughtModel> list;
    /**
     * Receives every result except those of the queryDialogue overload that takes its own
     * listener.
     */
    private PersonHomeContract.Listener listener;

    /**
     * Overwritten with the update time of each parsed runner list response; starts at 0.
     */
    private long updateTime = 0;


    /**
     * Only passes the repository manager to BaseModel; context, listener and list stay null until
     * buildContext runs.
     */
    @Inject
    public PersonHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calling this again swaps in a new empty list, so a list the listener got earlier is no
     * longer refilled.
     */
    public void buildContext(Context context, PersonHomeContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    /**
     * Loads the runner posts for userId, sorted by create_time, and hands them to
     * getRunnerMineSuccess.
     */
    @Override
    public void runnerMine(boolean isJustMe, long userId) {
        // The HTTP call sits inside the lambda given to the request, so building the request sends
        // nothing. The isJustMe flag only goes into the request; the success path below clears the
        // list whatever its value.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, 0L, userId, () ->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Calls getToken again on this request. Nothing here limits
                                // how many times this repeats.
                                self[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // Transport and API errors arrive here with a display message for
                                // the listener.
                                listener.getRunnerMineFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Race.GetRunnerMienListResponse resp = null;
                                try {
                                    resp = Race.GetRunnerMienListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    // A parse failure only prints the trace and leaves resp null,
                                    // so neither success nor fail reaches the listener for it.
                                    e.printStackTrace();
                                }

                                if (resp != null) {
                                    list.clear();
                                    // Skipping addAll on zero items still leaves the list cleared,
                                    // so an empty response reports an empty list.
                                    if (resp.getThoughtListCount() > 0) {
                                        list.addAll(resp.getThoughtListList());
                                    }
                                    updateTime = resp.getUpdateTime();
                                    listener.getRunnerMineSuccess(list);
                                }
                            }
                        }));
        // The request is assigned above before this call, which matters because the lambda
        // and callbacks read it through self.
        request.getToken();
    }

    /**
     * Fetches the profile of userId. Unlike in runnerMine, a parse failure here reports
     * getUserInfoFail with an empty message.
     */
    @Override
    public void getUserInfo(long userId) {
        // The one-element array lets the lambda and callbacks refer to the request they belong to.
        // A plain local could not be used, because it is not definitely assigned while its own
        // initializer runs.
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new GetUserInfoRequest(context, userId, () ->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        self[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getUserInfoFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        User.GetUserInfoByUserIdResponse resp = null;
                        try {
                            resp = User.GetUserInfoByUserIdResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (resp != null) {
                            listener.getUserInfoSuccess(resp);
                        } else {
                            listener.getUserInfoFail("");
                        }
                    }
                }));
        request.getToken();
    }

    /**
     * Requests expert detail info through ExpertDetailRequest with the flag true and reports the
     * whole parsed response. The subscriber gets the application context rather than the context
     * from buildContext.
     */
    @Override
    public void getApplyForStatus() {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] =new ExpertDetailRequest(context,true, () ->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(),self[0].getParams())
        .compose(new RetrofitUtil.CommonOptions<>())
        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.getApplyForStatusFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZld.GetEzonZLDExpertDetailInfoResponse resp = null;
                try {
                    resp = EzonZld.GetEzonZLDExpertDetailInfoResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (resp != null) {
                    // The whole parsed response goes to the listener, whereas queryDialogue passes
                    // on only the dialogue id.
                    listener.getApplyForStatusSuccess(resp);
                } else {
                    listener.getApplyForStatusFail("");
                }
            }
        }));
        request.getToken();
    }

    /**
     * Sends a playback count increment for the named video and source id.
     */
    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new VideoIncRequest(context, videoName, videoSourceId, zldArticleType, () ->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                            // Left empty, so an invalid token starts no new getToken here and the
                            // listener hears nothing.
                            @Override
                            protected void onTokenInvalidError() {

                            }

                            @Override
                            protected void onError(ApiException e) {
                                // videoIncFail takes no message, so the error's text is dropped.
                                listener.videoIncFail();
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.VideoPlaybackIncrResponse resp = null;
                                try {
                                    resp = EzonZld.VideoPlaybackIncrResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Only a parsed response with isSuccess true reaches
                                // videoIncSuccess. A false flag or a parse failure calls nothing,
                                // since videoIncFail is reached only from onError.
                                if (resp != null && resp.getIsSuccess()) {
                                    // Prints to standard output as well as notifying the listener.
                                    System.out.println("播放量增加");
                                    listener.videoIncSuccess();
                                }

                            }
                        }));

        request.getToken();
    }

    /**
     * Sends isFollow with userId. isFrom is never sent; it comes back to the listener with
     * isFollow on success, so the caller can tell which action and origin finished.
     */
    @Override
    public void getFollowOrFansState(long userId, boolean isFollow, int isFrom) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new GetFollowOrFansStateRequest(context, userId, isFollow, ()->
        RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.getFollowOrFansStateFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZld.FollowResponse resp = null;
                try {
                    resp = EzonZld.FollowResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (resp != null && resp.getIsSuccess()) {
                    listener.getFollowOrFansStateSuccess(isFollow,isFrom);
                } else {
                    // A response with isSuccess false is reported by its protobuf toString text; a
                    // parse failure gives an empty message.
                    listener.getFollowOrFansStateFail(resp != null ? resp.toString() : "");
                }
            }
        }));
        request.getToken();
    }

    /**
     * Sends isBlacklist with userId and, as in getFollowOrFansState, judges the result by the
     * response's isSuccess flag.
     */
    @Override
    public void getUserBlackInfo(long userId,  boolean isBlacklist) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new GetUserBlackInfoRequest(context, userId, isBlacklist, ()->
        RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(), self[0].getParams())
        .compose(new RetrofitUtil.CommonOptions<>())
        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.getUserBlackInfoFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZld.AddBlacklistResponse resp = null;
                try {
                    resp = EzonZld.AddBlacklistResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (resp != null && resp.getIsSuccess()) {
                    // isBlacklist is passed back to the listener unchanged, so the caller knows which
                    // action succeeded.
                    listener.getUserBlackInfoSuccess(isBlacklist);
                } else {
                    // Same message rule as getFollowOrFansState: the toString text for a false
                    // flag, an empty string for a parse failure.
                    listener.getUserBlackInfoFail(resp != null ? resp.toString() : "");
                }
            }
        }));
        request.getToken();
    }

    /**
     * Looks up the dialogue id for userId and reports it to the field listener; a parse failure
     * reports an empty message.
     */
    @Override
    public void queryDialogue(long userId) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new QueryDialogueRequest(context, userId, ()->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(),self[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.queryDialogueFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZldDialogue.QueryDialogueResponse resp = null;
                try {
                    resp = EzonZldDialogue.QueryDialogueResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (resp != null) {
                    // Only the dialogue id leaves this method; the rest of the response is
                    // dropped.
                    listener.queryDialogueSuccess(resp.getDialogueId());
                } else {
                    listener.queryDialogueFail("");
                }
            }
        }));
        request.getToken();
    }

    public void queryDialogue(long userId, PersonHomeContract.queryDialogueListener listener) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new QueryDialogueRequest(context, userId, ()->
        RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(),self[0].getParams())
        .compose(new RetrofitUtil.CommonOptions<>())
        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.queryDialogueFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZldDialogue.QueryDialogueResponse resp = null;
                try {
                    resp = EzonZldDialogue.QueryDialogueResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (resp != null) {
                    listener.queryDialogueSuccess(resp.getDialogueId());
                } else {
                    listener.queryDialogueFail("");
                }
            }
        }));
        request.getToken();
    }

    /**
     * Submits a paid advisory request to expertId with the given URL, text, picture name and size.
     * As in getApplyForStatus, the subscriber uses the application context.
     */
    @Override
    public void purchaseAdvisory(long expertId, String consultUrl, String consultContent, String picName, int width, int height) {
        final BaseTokenRequest[] self = new BaseTokenRequest[1];
        request = self[0] = new PurchaseRequest(context,expertId,consultUrl,consultContent,picName,width,height, () ->
                RetrofitUtil.getHttpService().requestNoFile(self[0].getUrl(),self[0].getParams())
        .compose(new RetrofitUtil.CommonOptions<>())
        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
            @Override
            protected void onTokenInvalidError() {
                self[0].getToken();
            }

            @Override
            protected void onError(ApiException e) {
                listener.purchaseFail(e.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZld.InsertPurchaseAdvisoryServiceResponse resp = null;
                try {
                    resp = EzonZld.InsertPurchaseAdvisoryServiceResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Only a parsed response with isSuccess true counts. A false flag and a parse
                // failure both report purchaseFail with an empty message.
                if (resp != null && resp.getIsSuccess()) {
                    listener.purchaseSuccess();
                } else {
                    listener.purchaseFail("");
                }
            }
        }));
        request.getToken();
    }
}
