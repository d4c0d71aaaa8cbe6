/*
 * Runs the account checks that come before sign-up or a password reset: fetching a code, fetching
 * an access token, checking whether a mobile number is registered, and sending and checking a
 * mobile captcha. getCode and getToken send their request at once and save the result in shared
 * preferences under "code" and "token". The other three wrap the send in a lambda handed to a
 * token-based request, start it with getToken, and call getToken again when a reply says the token
 * is invalid. Every reply is parsed as protobuf and reported to the listener set by buildContent,
 * which must run first.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.mvp.contract.RegContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.BaseRequest;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.BindVerifyMobileCaptchaRequest;
import coachview.ezon.com.ezoncoach.net.request.ExitMobileRequest;
import coachview.ezon.com.ezoncoach.net.request.GetCodeRequest;
import coachview.ezon.com.ezoncoach.net.request.GetTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.SendMobileCaptchaRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Auth;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class RegModel extends BaseModel implements RegContract.Model
{
    /**
     * Used to build every request and to reach shared preferences; getCode and getToken pass its
     * application context to their subscribers.
     */
    private Context mContext;
    /**
     * Every success and failure of this model is reported here.
     */
    private RegContract.Listener mListener;
    /**
     * Holds the latest token-based request built; the captcha methods read it from inside their
     * lambdas.
     */
    private BaseTokenRequest mRequest;

    /**
     * Only the repository manager is injected; context and listener stay null until buildContent.
     */
    @Inject

    public RegModel(IRepositoryManager repositoryManager) { super(repositoryManager); }

    /**
     * Must be called before any request method. Every request reads mContext and reports to mListener,
     * and the injected constructor sets neither.
     */
    public void buildContent(Context context, RegContract.Listener listener)
    {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void getCode()
    {
        // A plain BaseRequest with no token step, so it is sent straight away.
        BaseRequest codeRequest = new GetCodeRequest(mContext);
        // The URL and parameters come from the request object; CommonOptions is applied before
        // subscribing, and the subscriber splits the outcome into the three callbacks below.
        RetrofitUtil.getHttpService().requestNoFile(codeRequest.getUrl(), codeRequest.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mContext.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {

                }

                @Override
                protected void onError(ApiException e) { mListener.getCodeFail(e.getDisplayMessage()); }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    // Stays null only on the catch path, which returns, so the check below always
                    // sees a parsed reply.
                    Auth.GetCodeResponse response = null;
                    try
                    {
                        response = Auth.GetCodeResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                        // A body that is not a valid GetCodeResponse fails with the parser's
                        // message.
                        mListener.getCodeFail(e.getMessage());
                        return;
                    }
                    // An empty code is a failure, and nothing is saved, so any code stored by an
                    // earlier call stays.
                    if(TextUtils.isEmpty(response.getCode()))
                    {
                        mListener.getCodeFail("code为空");
                    }else
                    {
                        // Saved before success is reported, so "code" is already written when
                        // getCodeSuccess runs.
                        SharedPreUtils.putString(mContext.getApplicationContext(), "code", response.getCode());
                        mListener.getCodeSuccess();
                    }
                }

               });
    }

    @Override
    public void getToken()
    {
        // Like getCode, sent at once with no token step.
        BaseRequest tokenRequest = new GetTokenRequest(mContext);
        RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mContext.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {

                }

                @Override
                protected void onError(ApiException e)
                {
                    mListener.getTokenFail(e.getDisplayMessage());
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    Auth.GetTokenResponse response = null;
                    try
                    {
                        response = Auth.GetTokenResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                        mListener.getTokenFail(e.getMessage());
                        return;
                    }
                    // Unlike getCode, an empty token overwrites the stored "token" with an empty
                    // string before failing, so a token from an earlier call is not left behind.
                    if(TextUtils.isEmpty(response.getAccessToken()))
                    {
                        SharedPreUtils.putString(mContext.getApplicationContext(), "token", "");
                        mListener.getTokenFail("token为空");
                    }else
                    {
                        // Written before getTokenSuccess runs.
                        SharedPreUtils.putString(mContext.getApplicationContext(), "token", response.getAccessToken());
                        mListener.getTokenSuccess();
                    }

                }
               });
    }

    @Override
    public void checkExit(String mobile, final boolean isResetPwd)
    {
        // The lambda reads this method's own request from a local holder when it runs, so another
        // request started on this model before this one has sent does not replace what it sends.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // The lambda does the send; it is handed to the request rather than run here, and the
        // getToken call below sets it going.
        request[0] = new ExitMobileRequest(mContext, mobile, () -> RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mContext)
                    {   @Override
                        protected void onTokenInvalidError()
                        {
                            // A token-invalid reply calls getToken on this same request again, the
                            // same call that started it, so the send is retried with the same
                            // parameters.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e)
                        {
                            mListener.getExitMobileFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data)
                        {
                            Bind.ExistMobileResponse response = null;
                            try
                            {
                                response = Bind.ExistMobileResponse.parseFrom(data);
                            }
                            catch (InvalidProtocolBufferException e)
                            {
                                e.printStackTrace();
                                mListener.getExitMobileFail(e.getMessage());
                                return;
                            }
                            // The mode decides which answer is an error: a reset needs the number
                            // to exist, sign-up needs it absent. Example: isResetPwd true with
                            // getIsExist false fails with the not-registered message; isResetPwd
                            // false with getIsExist true fails with the already-registered
                            // message.
                            if(isResetPwd)
                            {
                                if(!response.getIsExist())
                                {
                                    mListener.getExitMobileFail("手机号未注册");
                                    return;
                                }
                            }else
                            {
                                if(response.getIsExist())
                                {
                                    mListener.getExitMobileFail("手机号已被注册");
                                    return;
                                }
                            }
                            // Reached only when the existence flag fits the mode.
                            mListener.getExitMobileSuccess();
                        }
        }));
        // Also kept in mRequest, which later calls overwrite; this request's own callbacks use the
        // local holder instead.
        mRequest = request[0];
        mRequest.getToken();
    }

    @Override
    public void bindSendMobileCaptcha(@NotNull String mobile, boolean isReset)
    {
        // Unlike checkExit, the lambda and its token retry read the mRequest field when they run,
        // so a request started on this model before this one sends is what they use.
        mRequest = new SendMobileCaptchaRequest(mContext, mobile, isReset, () -> RetrofitUtil.getHttpService().requestNoFile(mRequest.getUrl(), mRequest.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mContext)
                {   @Override
                protected void onTokenInvalidError()
                {
                    mRequest.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    mListener.sendMobileCaptchaFail(e.getDisplayMessage());
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    Bind.SendMobileCaptchaResponse response = null;
                    try
                    {
                        response = Bind.SendMobileCaptchaResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                        mListener.sendMobileCaptchaFail(e.getMessage());
                        return;
                    }
                    // A parsed reply with isSuc false reports the string resource, not a server
                    // message.
                    if(response.getIsSuc())
                    {
                        mListener.sendMobileCaptchaSuccess();
                    }else
                    {
                        mListener.sendMobileCaptchaFail(mContext.getString(R.string.verfi_code_fail));
                    }
                }
            }));
        // Comes after mRequest is assigned because the lambda reads that field.
        mRequest.getToken();
    }

    @Override
    public void bindVerifyMobileCaptcha(@NotNull String mobile, @NotNull String mobileCaptcha)
    {
        // Same shape as bindSendMobileCaptcha, reading mRequest when the lambda runs.
        mRequest = new BindVerifyMobileCaptchaRequest(mContext, mobile,mobileCaptcha, () -> RetrofitUtil.getHttpService().requestNoFile(mRequest.getUrl(), mRequest.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(mContext)
                {   @Override
                protected void onTokenInvalidError()
                {
                    mRequest.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    mListener.verifyMobileCaptchaFail(e.getDisplayMessage());
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    Bind.VerifyMobileCaptchaResponse response = null;
                    try
                    {
                        response = Bind.VerifyMobileCaptchaResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                        mListener.verifyMobileCaptchaFail(e.getMessage());
                        return;
                    }
                    if(response.getIsSuc())
                    {
                        mListener.verifyMobileCaptchaSuccess();
                    }else
                    {
                        // A parsed reply with isSuc false is reported with an empty message
                        // string.
                        mListener.verifyMobileCaptchaFail("");
                    }
                }
            }));
        mRequest.getToken();
    }
}
