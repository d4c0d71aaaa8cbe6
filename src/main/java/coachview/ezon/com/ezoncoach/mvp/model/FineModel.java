/*
 * Loads the module list and pages of runner thoughts, sends a like for a thought and reports a
 * video playback. Every method builds a token-backed request around a lambda that posts through
 * the HTTP service from RetrofitUtil, then calls getToken on it. A CodeHandledSubscriber parses
 * the protobuf reply and reports to the listener set by buildContext, which must run first because
 * it also creates the shared list. The paged calls share state: runnerMine sends cursor 0 and
 * resets forUpdateTime, each page's updateTime becomes the cursor runnerMineMore sends next, and
 * forUpdateTime holds the cursor last sent so the same page is not requested twice.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FineModel extends BaseModel implements FineContract.Model {

    private Context context;
    private FineContract.Listener listener;
    /**
     * The request built by the latest runner, like or video call; each of those callbacks reads
     * its own request from a local holder, so replacing this field does not redirect them.
     */
    private BaseTokenRequest request;
    /**
     * Kept apart from request because the getModules lambda and token callback read this field
     * when they run. The other methods reassign only request, so they cannot change it, but a
     * second getModules call can.
     */
    private BaseTokenRequest modulesRequest;
    /**
     * Cursor for the next runnerMineMore. It comes from the updateTime of the last runnerMine
     * reply or of the last non-empty runnerMineMore page, and stays 0 until such a page arrives.
     */
    private long updateTime = 0;
    /**
     * Cursor that runnerMineMore last sent, reset to 0 by runnerMine, by an error, or by an empty
     * or unparsable more-page. While it equals updateTime, runnerMineMore sends nothing; with both
     * at 0 this also blocks runnerMineMore before any page has set a cursor.
     */
    private long forUpdateTime = 0;
    /**
     * Shared by both runnerMine and both runnerMineMore overloads and created in buildContext, so
     * none of them may run before buildContext. runnerMine with a user id never touches it.
     */
    private List<Race.RunnerThoughtModel> list;

    @Inject
    public FineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Besides storing context and listener it creates a new empty list, so after a repeated call
     * later pages fill the new list, not the one the listener was given before.
     */
    public void buildContext(Context context, FineContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    /**
     * Fetches the module list. A parsed GetModulesResponse goes to the listener whole, with no
     * success flag checked; only onError or a parse failure leads to getModulesFail.
     */
    @Override
    public void getModules() {
        modulesRequest = new GetModuleRequest(context,
                () -> RetrofitUtil.getHttpService().requestNoFile(modulesRequest.getUrl(), modulesRequest.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                modulesRequest.getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getModulesFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetModulesResponse GetModulesResponse = null;
                                try {
                                    GetModulesResponse = EzonZld.GetModulesResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (GetModulesResponse != null) {
                                    listener.getModulesSuccess(GetModulesResponse);
                                } else {
                                    listener.getModulesFail("");
                                }

                            }
                        }));
        modulesRequest.getToken();
    }

    /**
     * Loads the first page sorted by create_time, with cursor 0 and user id 0.
     */
    @Override
    public void runnerMine(boolean isJustMe) {
        // Clearing the guard lets runnerMineMore run again once this reply sets updateTime.
        // Example: after earlier loads updateTime and forUpdateTime are both 900, so more-calls
        // are blocked; this sets forUpdateTime to 0, the reply sets updateTime to 1500, and the
        // next runnerMineMore sends 1500.
        forUpdateTime = 0;
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, 0, 0,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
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
                        Race.GetRunnerMienListResponse GetRunnerMienListResponse = null;
                        try {
                            GetRunnerMienListResponse = Race.GetRunnerMienListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (GetRunnerMienListResponse != null) {
                            // The list is cleared, not appended to, so the listener always gets
                            // only this page, in the same list object each time. An unparsable
                            // body is reported with an empty failure message.
                            list.clear();
                            if (GetRunnerMienListResponse.getThoughtListCount() > 0) {
                                list.addAll(GetRunnerMienListResponse.getThoughtListList());
                            }
                            // Stored even when the page has no items. A first page whose
                            // updateTime is 0 therefore leaves updateTime and forUpdateTime both
                            // 0, and runnerMineMore stays blocked.
                            updateTime = GetRunnerMienListResponse.getUpdateTime();
                            listener.getRunnerMineSuccess(list, GetRunnerMienListResponse.getIsEnd());
                        } else {
                            listener.getRunnerMineFail("");
                        }

                    }
                }));
        current[0].getToken();
    }

    /**
     * Same as the overload above but also passes zldSportsType to the request; it shares
     * updateTime, forUpdateTime and the list with that overload.
     */
    @Override
    public void runnerMine(boolean isJustMe, EnumerationFile.ZLDSportsType zldSportsType) {
        forUpdateTime = 0;
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, 0, 0, zldSportsType,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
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
                        Race.GetRunnerMienListResponse GetRunnerMienListResponse = null;
                        try {
                            GetRunnerMienListResponse = Race.GetRunnerMienListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (GetRunnerMienListResponse != null) {
                            list.clear();
                            if (GetRunnerMienListResponse.getThoughtListCount() > 0) {
                                list.addAll(GetRunnerMienListResponse.getThoughtListList());
                            }
                            updateTime = GetRunnerMienListResponse.getUpdateTime();
                            listener.getRunnerMineSuccess(list, GetRunnerMienListResponse.getIsEnd());
                        } else {
                            listener.getRunnerMineFail("");
                        }

                    }
                }));
        current[0].getToken();
    }

    /**
     * Requests the page after updateTime, but only when that cursor differs from forUpdateTime.
     * Example: the first page sets updateTime to 1500; this call stores 1500 in forUpdateTime and
     * sends 1500; a second call before the reply sees 1500 equal to 1500 and returns without
     * sending; a reply with items and updateTime 1200 makes the next call send 1200.
     */
    @Override
    public void runnerMineMore(boolean isJustMe) {
        if (updateTime != forUpdateTime) {
            // Recording the cursor before the request is built is what makes a repeat call, made
            // while this one waits, see equal values and do nothing.
            forUpdateTime = updateTime;
            final BaseTokenRequest[] current = new BaseTokenRequest[1];
            request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, updateTime, 0,
                    () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                            .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            forUpdateTime = 0;
                            listener.getRunnerMineMoreFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Race.GetRunnerMienListResponse GetRunnerMienListResponse = null;
                            try {
                                GetRunnerMienListResponse = Race.GetRunnerMienListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // An empty page leaves updateTime unchanged and calls no listener
                            // method, and an unparsable one is reported with an empty failure
                            // message. Both, like an error, free the cursor again, so a later
                            // runnerMineMore sends once more.
                            if (GetRunnerMienListResponse != null && GetRunnerMienListResponse.getThoughtListCount() > 0) {
                                // As in runnerMine, this page replaces the list contents rather
                                // than adding to them; a caller that shows every page must keep
                                // its own copy of earlier items.
                                list.clear();
                                list.addAll(GetRunnerMienListResponse.getThoughtListList());
                                // updateTime moves only here, on a page with items. That alone
                                // unblocks the next call, even though forUpdateTime still holds
                                // the cursor just sent.
                                updateTime = GetRunnerMienListResponse.getUpdateTime();
                                listener.getRunnerMineMoreSuccess(list, GetRunnerMienListResponse.getIsEnd());
                            } else {
                                forUpdateTime = 0;
                                if (GetRunnerMienListResponse == null) listener.getRunnerMineMoreFail("");
                            }

                        }
                    }));
            current[0].getToken();
        }
    }

    /**
     * Sports-type form of runnerMineMore, with the same guard and cursor pair; zldSportsType is
     * sent along with updateTime.
     */
    @Override
    public void runnerMineMore(boolean isJustMe, EnumerationFile.ZLDSportsType zldSportsType) {
        if (updateTime != forUpdateTime) {
            forUpdateTime = updateTime;
            final BaseTokenRequest[] current = new BaseTokenRequest[1];
            request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.create_time, updateTime, 0, zldSportsType,
                    () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                            .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            forUpdateTime = 0;
                            listener.getRunnerMineMoreFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Race.GetRunnerMienListResponse GetRunnerMienListResponse = null;
                            try {
                                GetRunnerMienListResponse = Race.GetRunnerMienListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (GetRunnerMienListResponse != null && GetRunnerMienListResponse.getThoughtListCount() > 0) {
                                list.clear();
                                list.addAll(GetRunnerMienListResponse.getThoughtListList());
                                updateTime = GetRunnerMienListResponse.getUpdateTime();
                                listener.getRunnerMineMoreSuccess(list, GetRunnerMienListResponse.getIsEnd());
                            } else {
                                forUpdateTime = 0;
                                // As in the overload above, an empty page calls no listener method
                                // and only a parse failure reports getRunnerMineMoreFail.
                                if (GetRunnerMienListResponse == null) listener.getRunnerMineMoreFail("");
                            }

                        }
                    }));
            current[0].getToken();
        }
    }

    /**
     * Loads thoughts for one user id sorted by recommend, always at cursor 0. It leaves
     * updateTime, forUpdateTime and the shared list alone and passes the reply's own list to the
     * one-argument getRunnerMineSuccess, so it does not affect paging and reports no end flag.
     */
    @Override
    public void runnerMine(boolean isJustMe, long userId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new RunnerMienRequest(context, isJustMe, Race.EzonSortableType.recommend, 0, userId,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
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
                        Race.GetRunnerMienListResponse GetRunnerMienListResponse = null;
                        try {
                            GetRunnerMienListResponse = Race.GetRunnerMienListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (GetRunnerMienListResponse != null) {
                            listener.getRunnerMineSuccess(GetRunnerMienListResponse.getThoughtListList());
                        } else {
                            listener.getRunnerMineFail("");
                        }

                    }
                }));
        current[0].getToken();
    }

    /**
     * Sends a like for the given thought. The callback keeps thoughtModel until the reply, then
     * reads its getRaceRunnerThought for the success report.
     */
    @Override
    public void maraPostLike(Race.RunnerThoughtModel thoughtModel) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new MaraPostLikeRequest(context, thoughtModel,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getMaraPostLikeFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {

                        Race.UpdateThumbResponse UpdateThumbResponse = null;
                        try {
                            UpdateThumbResponse = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // Only a parsed response with isSuccess reaches the success callback, along
                        // with the thought's runner thought and the returned thumb-up id. A false
                        // flag or a parse failure is reported with an empty failure message.
                        if (UpdateThumbResponse != null && UpdateThumbResponse.getIsSuccess()) {
                            listener.getMaraPostLikeSuccess(thoughtModel.getRaceRunnerThought(), UpdateThumbResponse.getUserThumbUpId());
                        } else {
                            listener.getMaraPostLikeFail("");
                        }

                    }
                }));
        current[0].getToken();
    }

    /**
     * Reports a playback for a video identified by name, source id and article type.
     */
    @Override
    public void videoInc(String videoName, long videoSourceId, EnumerationFile.ZldArticleType articleType) {
        // Network errors, a failed parse and a false isSuccess all call videoIncFail, which takes
        // no message.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new VideoIncRequest(context, videoName, videoSourceId, articleType,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.videoIncFail();
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {

                        EzonZld.VideoPlaybackIncrResponse VideoPlaybackIncrResponse = null;
                        try {
                            VideoPlaybackIncrResponse = EzonZld.VideoPlaybackIncrResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (VideoPlaybackIncrResponse != null && VideoPlaybackIncrResponse.getIsSuccess()) {
                            // Prints a fixed line to standard output before the listener is told.
                            System.out.println("播放量增加");
                            listener.videoIncSuccess();
                        } else {
                            listener.videoIncFail();
                        }

                    }
                }));
        current[0].getToken();
    }
}
