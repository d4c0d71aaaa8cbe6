/*
 * Loads a user's follow or fan list in pages and sends a follow-state request for one user,
 * reporting every outcome to the listener given in buildContext. Each request method builds a
 * token request whose lambda sends that request's URL and params through RetrofitUtil, stores it
 * in the request field, and calls getToken() on it last. The list callbacks share one list and two
 * cursors: updateTime holds the server's cursor from the last accepted list response, and
 * forUpdateTime holds the cursor a "more" request has already used. getFollowOrFansData starts a
 * list over, and getFollowOrFansDataMore then moves through it one page at a time.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetFollowOrFansRequest;
import coachview.ezon.com.ezoncoach.net.request.GetFollowOrFansStateRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Model for the follow and fans lists. All three calls store their request in one field, but each
 * callback and token retry keeps using the request of its own call.
 */
public class FollowFansModel extends BaseModel implements FollowFansContract.Model {
    /**
     * Passed to every request and every CodeHandledSubscriber; null until buildContext runs.
     */
    private Context context;
    private BaseTokenRequest request;
    private FollowFansContract.Listener listener;
    /**
     * One list instance serves every list response: each response clears and refills it, and the
     * listener gets this same object, so it holds only the most recent page and changes under
     * anyone keeping it.
     */
    private List<User.UserCommonInfo> list;
    /**
     * Cursor taken from a list response and sent with the next "more" request; 0 until a response
     * sets it.
     */
    private long updateTime = 0;
    /**
     * Cursor a "more" request has already been sent with; 0 means nothing is blocked. While it
     * equals updateTime, getFollowOrFansDataMore sends nothing, so before any first page arrives
     * (both 0) "more" does nothing.
     */
    private long forUpdateTime = 0;

    @Inject
    public FollowFansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before any request method: context is used to build requests, and the callbacks use
     * listener and list. Calling it again swaps in a new empty list.
     */
    public void buildContext(Context context, FollowFansContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        this.list = new ArrayList<>();
    }

    /**
     * position is not sent in the request; it is only echoed back with state to
     * getFollowOrFansStateSuccess. A parse failure reports an empty message, and a parsed response
     * with isSuccess false reports its text form.
     */
    @Override
    public void getFollowOrFansState(final int position, final long toUserId, final boolean state) {
        // The lambda reads its own request when it runs, so a later call cannot replace it.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new GetFollowOrFansStateRequest(this.context, toUserId, state, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(FollowFansModel.this.context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // On an invalid token, the token fetch is started again on this call's
                        // request.
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowFansModel.this.listener.getFollowOrFansStateFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.FollowResponse response = null;
                        try {
                            response = EzonZld.FollowResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            FollowFansModel.this.listener.getFollowOrFansStateFail("");
                            return;
                        }

                        if (response != null && response.getIsSuccess())
                            FollowFansModel.this.listener.getFollowOrFansStateSuccess(position, state, response.toString());
                        else
                            FollowFansModel.this.listener.getFollowOrFansStateFail(response.toString());
                    }
                }));
        this.request = current[0];
        this.request.getToken();
    }

    @Override
    public void getFollowOrFansData(long userId, boolean isMyFollow) {
        // Clears the block before a fresh list. Example: a "more" request used 500, so
        // forUpdateTime is 500; if the refreshed first page also returns 500, without this reset
        // updateTime would equal forUpdateTime and "more" would stay blocked; with it, 500 != 0
        // lets the next "more" through.
        this.forUpdateTime = 0;
        // A lambda cannot name the local it is being assigned to, so a one-element array carries
        // the request into its own lambda and token retry.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Sent with cursor 0L, where getFollowOrFansDataMore sends updateTime instead.
        current[0] = new GetFollowOrFansRequest(this.context, userId, isMyFollow, 0L, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(FollowFansModel.this.context) {
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        FollowFansModel.this.listener.getFollowOrFansDataFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetFollowOrFollowedListResponse response = null;
                        try {
                            response = EzonZld.GetFollowOrFollowedListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            FollowFansModel.this.listener.getFollowOrFansDataFail("");
                            return;
                        }

                        // A response that fails to parse is reported to the listener as a failure.
                        if (response != null) {
                            // Here updateTime is taken from the response even when the page is
                            // empty, unlike the "more" path; an empty first page still reaches the
                            // listener as an empty list.
                            FollowFansModel.this.list.clear();
                            if (response.getFollowlistCount() > 0)
                                FollowFansModel.this.list.addAll(response.getFollowlistList());
                            FollowFansModel.this.updateTime = response.getUpdateTime();
                            FollowFansModel.this.listener.getFollowOrFansDataSuccess(FollowFansModel.this.list, response.getIsEnd());
                        }
                    }
                }));
        this.request = current[0];
        this.request.getToken();
    }

    @Override
    public void getFollowOrFansDataMore(long userId, boolean isMyFollow) {
        // This guard stops the same page being requested twice. Example: updateTime is 500 and
        // forUpdateTime is 0, so a request is sent with 500 and forUpdateTime becomes 500. Further
        // calls do nothing until a response brings a new cursor or the request fails.
        if (updateTime != forUpdateTime) {
            // The cursor is marked as used before any response arrives. If that request fails, the
            // cursor is released again so the page can be requested once more.
            forUpdateTime = updateTime;
            final BaseTokenRequest[] current = new BaseTokenRequest[1];
            // this.updateTime is read once, when the request is built, so a response arriving
            // later does not change the cursor this request carries.
            current[0] = new GetFollowOrFansRequest(this.context, userId, isMyFollow, this.updateTime, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(FollowFansModel.this.context) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Example: updateTime is 500 and this call set forUpdateTime to 500;
                            // after this reset 500 != 0, so the next "more" call sends 500 again.
                            FollowFansModel.this.forUpdateTime = 0;
                            FollowFansModel.this.listener.getFollowOrFansDataMoreFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.GetFollowOrFollowedListResponse response = null;
                            try {
                                response = EzonZld.GetFollowOrFollowedListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                                FollowFansModel.this.forUpdateTime = 0;
                                FollowFansModel.this.listener.getFollowOrFansDataMoreFail("");
                                return;
                            }

                            // An empty page is reported with its end flag, but updateTime does not
                            // move, so later "more" calls are blocked by the guard above.
                            if (response != null) {
                                FollowFansModel.this.list.clear();
                                if (response.getFollowlistCount() > 0) {
                                    FollowFansModel.this.list.clear();
                                    FollowFansModel.this.list.addAll(response.getFollowlistList());
                                    FollowFansModel.this.updateTime = response.getUpdateTime();
                                }
                                // The listener gets only this page's entries, not earlier pages;
                                // with an empty page it gets an empty list.
                                FollowFansModel.this.listener.getFollowOrFansDataMoreSuccess(FollowFansModel.this.list, response.getIsEnd());
                            }
                        }
                    }));
            this.request = current[0];
            this.request.getToken();
        }
    }
}
