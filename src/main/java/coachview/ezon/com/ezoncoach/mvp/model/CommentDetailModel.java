/*
 * Handles the network calls behind a comment detail view: loading an event's detail, updating a
 * comment's thumb and marking a message read. Each call builds a BaseTokenRequest subclass with a
 * lambda that posts the request's URL and params through RetrofitUtil, and then calls getToken().
 * When the server reports an invalid token, getToken() is called again on that same request.
 * Replies are parsed from protobuf bytes and reported to the listener stored by buildContext. The
 * constructor leaves context and listener null, so buildContext has to run first.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.mvp.contract.CommentDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCommentDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.ReadMsgRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class CommentDetailModel extends BaseModel implements CommentDetailContract.Model {

    /**
     * Passed to each request. getEzonEventDetail gives its subscriber the application context
     * obtained from it, while the other two calls pass it unchanged.
     */
    private Context context;
    /**
     * Read when each reply arrives, not when the call starts, so a later buildContext sends
     * pending results to the new listener.
     */
    private CommentDetailContract.Listener listener;
    /**
     * Replaced by every call. The lambdas read their own call's request from a local holder,
     * since a later call may replace this field before they run.
     */
    private BaseTokenRequest request;

    /**
     * Built through CommentDetailModel_Factory; the repository manager is only handed to BaseModel
     * and is not used in this class.
     */
    @Inject
    public CommentDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, CommentDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Loads the detail of one event of the given type and reports response.getInfo(). Only a parse
     * failure counts as failure; no success flag is checked.
     */
    @Override
    public void getEzonEventDetail(long eventId, Race.ThumbUpEventType eventType) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetCommentDetailRequest(context, eventId, eventType, () ->
                RetrofitUtil.getHttpService()
                        .requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Repeats the token step for this call's request.
                                // Nothing here limits how often this can recur.
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                // The ApiException's display message is passed on unchanged; a
                                // parse failure below reports an empty message instead.
                                listener.getEzonEventFail(ex.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonEventDetailResponse response = null;
                                try {
                                    response = EzonZld.GetEzonEventDetailResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getEzonEventSuccess(response.getInfo());
                                } else {
                                    listener.getEzonEventFail("");
                                }
                            }
                        }));
        // Must follow the assignment above, since the lambda reads the request through current.
        request.getToken();
    }

    /**
     * Sends a thumb update for one comment, built from its comment data. Failures go to
     * likeMaraPostFail, and success goes to updateThumbSuccess with the comment and the parsed
     * reply.
     */
    @Override
    public void updateThumb(CommentInfo commentInfo) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new MaraPostLikeRequest(context, commentInfo.getCommentData(), () ->
                RetrofitUtil.getHttpService()
                        .requestNoFile(current[0].getUrl(), current[0].getParams())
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
                                Race.UpdateThumbResponse response = null;
                                try {
                                    response = Race.UpdateThumbResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // A parse failure or isSuccess false ends in likeMaraPostFail
                                // with an empty message.
                                if (response != null && response.getIsSuccess()) {
                                    listener.updateThumbSuccess(commentInfo, response);
                                } else {
                                    listener.likeMaraPostFail("");
                                }
                            }
                        }));
        request.getToken();
    }

    /**
     * Marks message msgId as read. A parse failure and isSuccess false both reach readMsgFail with
     * an empty message; success carries no data.
     */
    @Override
    public void readMsg(long msgId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new ReadMsgRequest(context, msgId, () ->
                        RetrofitUtil.getHttpService()
                                .requestNoFile(current[0].getUrl(), current[0].getParams())
                                .compose(new RetrofitUtil.CommonOptions<>())
                                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                                    @Override
                                    protected void onTokenInvalidError() {
                                        current[0].getToken();
                                    }

                                    @Override
                                    protected void onError(ApiException ex) {
                                        listener.readMsgFail(ex.getDisplayMessage());
                                    }

                                    @Override
                                    protected void onBusinessNext(byte[] data) {
                                        EzonZld.ReadMessageResp resp = null;
                                        try {
                                            resp = EzonZld.ReadMessageResp.parseFrom(data);
                                        } catch (InvalidProtocolBufferException e) {
                                            e.printStackTrace();
                                        }
                                        if (resp != null && resp.getIsSuccess()) {
                                            listener.readMsgSuccess();
                                        } else {
                                            listener.readMsgFail("");
                                        }
                                    }
                                }));
        // Starts the call; a later invalid-token reply repeats this step through current[0].
        request.getToken();
    }
}
