/*
 * Sends an invite-code check and a sign-out call to the server, and reports each outcome to a
 * listener set through buildContext. Each public method builds a token-backed request. The
 * request's listener lambda runs once the token step finishes, posts the request's URL and params,
 * decodes the protobuf reply and calls the matching success or fail method. buildContext must run
 * first, because both calls read context and listener. The request field holds only the most
 * recently started request, while each call's callbacks work from their own array slot.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.InviteVerificationContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.InviteVerificationRequest;
import coachview.ezon.com.ezoncoach.net.request.SignOutRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class InviteVerificationModel extends BaseModel implements InviteVerificationContract.Model {
    /**
     * Last request started by verify or signOut. Each new call overwrites it.
     */
    private BaseTokenRequest request;
    private Context context;
    private InviteVerificationContract.Listener listener;

    @Inject
    public InviteVerificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Stores the context used to build requests and subscribers, and the listener that receives
     * every result. Both verify and signOut dereference these, so this must be called first.
     */
    public void buildContext(Context context, InviteVerificationContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void verify(String inviteCode) {
        // The callbacks read their own request, so a later verify or signOut that replaces the
        // request field does not change what a pending callback sends.
        final BaseTokenRequest[] verifyRequest = new BaseTokenRequest[1];
        // The one-element array lets the lambda, which is created before the assignment completes,
        // refer to the request it belongs to.
        verifyRequest[0] = new InviteVerificationRequest(context, inviteCode, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(verifyRequest[0].getUrl(), verifyRequest[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        // On an invalid token, the same request runs its token step again, which
                        // sends the call again through this lambda. No retry count is kept here,
                        // so each such reply starts another round.
                        @Override
                        protected void onTokenInvalidError() {
                            verifyRequest[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Transport and server errors pass on their display message.
                            listener.verifyFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.ApplyExertByCodeResponse response = null;
                            try {
                                response = EzonZld.ApplyExertByCodeResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Only a decoded reply whose isSuccess is true counts. A parse failure
                            // and a false flag both end in verifyFail with an empty message, so
                            // the listener cannot tell them apart.
                            if (response != null && response.getIsSuccess()) {
                                listener.verifySuccess();
                            } else {
                                listener.verifyFail("");
                            }
                        }

                    });
        });
        request = verifyRequest[0];
        // Starts the token step. Nothing is sent until the request's listener lambda runs.
        request.getToken();
    }

    @Override
    public void signOut() {
        final BaseTokenRequest[] signOutRequest = new BaseTokenRequest[1];
        // The chained assignment stores the new request both in the shared field and in the array
        // slot that the callbacks read.
        request = signOutRequest[0] = new SignOutRequest(context, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(signOutRequest[0].getUrl(), signOutRequest[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            signOutRequest[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.signOutFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Sign.SignOutResponse response = null;
                            try {
                                response = Sign.SignOutResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Only a parsed reply with isSuc set counts as success. Every
                            // other case is reported as a failure with an empty message.
                            if (response != null && response.getIsSuc()) {
                                listener.signOutSuccess();
                            } else {
                                listener.signOutFail("");
                            }
                        }
                    });
        });
        request.getToken();
    }
}
