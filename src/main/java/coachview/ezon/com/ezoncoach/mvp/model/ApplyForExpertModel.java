/*
 * Sends two token-authenticated requests, one for expert detail status and one to sign out, and
 * reports the parsed protobuf replies to a listener. buildContext must run first, because both
 * requests and their subscribers use the stored context and listener. Each method builds a request
 * whose lambda posts its URL and params through RetrofitUtil, then ends by calling getToken() on
 * it; a token-invalid reply repeats that call. Errors reaching onError pass their display message
 * on, while parse failures report an empty string.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ApplyForExpertContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ExpertDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.SignOutRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

//更新MVP架构中的Model
//可以在内部使用 Gson 或者 Retrofit 等来实现
public class ApplyForExpertModel extends BaseModel implements ApplyForExpertContract.Model {
    /**
     * Receives every outcome from both methods; only buildContext sets it.
     */
    private ApplyForExpertContract.Listener listener;
    /**
     * Holds the most recent request built by either method; each call overwrites it.
     */
    private BaseTokenRequest tokenRequest;
    /**
     * Used to build each request, and its application context goes to each subscriber.
     */
    private Context context;

    @Inject
    public ApplyForExpertModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, ApplyForExpertContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getApplyForStatus() {
        // The lambda reads its own request through a local holder, so a later call cannot replace
        // what it sends.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // ExpertDetailRequest gets the context and true besides the lambda; its reply is read as
        // GetEzonZLDExpertDetailInfoResponse.
        tokenRequest = request[0] = new ExpertDetailRequest(context, true, () ->
                RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                // When the token is invalid, the whole exchange restarts through
                                // getToken() on this request.
                                request[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getApplyForStatusFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                // A malformed body makes parseFrom throw; the trace is only
                                // printed and response stays null, which selects the failure
                                // branch.
                                EzonZld.GetEzonZLDExpertDetailInfoResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertDetailInfoResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    // Success hands over the whole parsed response without
                                    // checking any success flag, unlike signOut.
                                    listener.getApplyForStatusSuccess(response);
                                } else {
                                    listener.getApplyForStatusFail("");
                                }
                            }
                        }));
        // Called last, after request[0] is assigned, so the lambda and the retry handler both find
        // this request.
        request[0].getToken();
    }

    @Override
    public void signOut() {
        // Same holder pattern as getApplyForStatus, so a token retry re-sends this sign-out
        // request and not a later one.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new SignOutRequest(context, () ->
                RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                request[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // signOutFail gets the error's display message here, and an empty
                                // string for an unreadable or unsuccessful reply below.
                                listener.signOutFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] bytes) {
                                // If parsing fails or getIsSuc() is false, that case goes to the
                                // failure path with an empty message.
                                Sign.SignOutResponse response = null;
                                try {
                                    response = Sign.SignOutResponse.parseFrom(bytes);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null && response.getIsSuc()) {
                                    // signOutSuccess carries no data; getIsSuc is the only field
                                    // read from the reply.
                                    listener.signOutSuccess();
                                } else {
                                    listener.signOutFail("");
                                }
                            }
                        })
        );
        // Starts the sign-out the same way as getApplyForStatus.
        request[0].getToken();
    }
}
