/*
 * Sends a mobile captcha request and an account-cancellation request, each through a token-backed
 * request whose listener lambda posts the call and decodes a protobuf reply. Results go to a
 * listener set by buildContext. The matching success method receives the decoded response, and
 * every failure from either call goes to the single getFailError method. buildContext must run
 * before either request, and the injected Application field is cleared in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.LogoutAccountContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCancelAccountRequest;
import coachview.ezon.com.ezoncoach.net.request.GetSendCodeRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class LogoutAccountModel extends BaseModel implements LogoutAccountContract.Model {
    /**
     * Filled by field injection after construction and set to null in onDestroy. No method shown
     * here reads it.
     */
    @Inject
    Application mApplication;

    private LogoutAccountContract.Listener listener;
    private Context context;
    /**
     * Holds the latest request started by either method, and each call overwrites it. The
     * callbacks use their own array slot instead.
     */
    private BaseTokenRequest request;

    @Inject
    public LogoutAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs before the field is cleared.
        super.onDestroy();
        this.mApplication = null;
    }

    public void buildContext(Context context, LogoutAccountContract.Listener listener) {

        this.context = context;
        this.listener = listener;
    }

    @Override
    public void SendMobileCaptchaRequest(int areaCode, String mobile, boolean changePwd) {
        final BaseTokenRequest[] sendCodeRequest = new BaseTokenRequest[1];
        // The chained assignment fills both the shared field and the array slot that the lambda
        // and its retry read.
        request = sendCodeRequest[0] = new GetSendCodeRequest(context, areaCode, mobile, changePwd, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(sendCodeRequest[0].getUrl(), sendCodeRequest[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // The retry goes through this call's own captcha request.
                            sendCodeRequest[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Display message from transport or server errors.
                            listener.getFailError(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Bind.SendMobileCaptchaResponse response = null;
                            try {
                                response = Bind.SendMobileCaptchaResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Any reply that decodes counts as success. Its fields are not checked
                            // here, so the listener must inspect the response itself. Only a parse
                            // failure leads to getFailError with an empty message.
                            if (response != null) {
                                listener.getSendCodeSuccess(response);
                            } else {
                                listener.getFailError("");
                            }
                        }
                    });

        });
        // Starts the token step. The captcha call is sent only when the lambda above runs.
        request.getToken();

    }

    @Override
    public void CancellationUserRequest(int areaCode, String mobile, String captcha) {
        final BaseTokenRequest[] cancelRequest = new BaseTokenRequest[1];
        // The user's captcha is forwarded together with the area code and mobile number.
        request = cancelRequest[0] = new GetCancelAccountRequest(context, areaCode, mobile, captcha, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(cancelRequest[0].getUrl(), cancelRequest[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // As with the captcha call, an invalid token restarts this request's
                            // token step, which resends the cancellation with the same captcha.
                            cancelRequest[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.getFailError(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Bind.CancellationUserResponse response = null;
                            try {
                                response = Bind.CancellationUserResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // As in the captcha call, a decoded reply is passed on without its
                            // fields being checked.
                            if (response != null) {
                                listener.getCancelAccountSuccess(response);
                            } else {
                                listener.getFailError("");
                            }
                        }
                    });

        });
        request.getToken();
    }
}
