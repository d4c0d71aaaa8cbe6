/*
 * Sends the password-related account requests plus a file download, reporting every outcome to the
 * listener from buildContext. The three account methods each build a token-based request around a
 * lambda that sends it through the HTTP service, store it in tokenRequest, and start it with
 * getToken; a token-invalid reply calls getToken again on whatever tokenRequest then holds. The
 * bind and sign-in replies are user-info messages saved through UserSaver before success is
 * reported. downloadFile uses a separate HTTP client, moved onto an I/O thread, and writes the
 * body to the given path.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.RegSetPwdContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.BindChangePwdRequest;
import coachview.ezon.com.ezoncoach.net.request.BindMobileRequest;
import coachview.ezon.com.ezoncoach.net.request.SignInMobileRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Bind;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Model for password and sign-in steps: change the password by captcha, bind a number with a
 * password, or sign in with a password. It also downloads a file. Results go to the listener set by
 * buildContext.
 */
public class RegSetPwdModel extends BaseModel implements RegSetPwdContract.Model
{
    /**
     * Read by every request and by the string-resource lookups for failure messages; subscribers
     * get its application context.
     */
    private Context context;
    private RegSetPwdContract.Listener listener;
    /**
     * Shared by bindChangePwd, bindMobile and signInMobile; their lambdas and token retries go
     * through this field, not a local copy.
     */
    private BaseTokenRequest tokenRequest;
    /**
     * Passes the repository manager to BaseModel; context and listener start null.
     */
    @Inject
    public RegSetPwdModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Must be called before any other method. Every request reads context and reports to listener.
     */
    public void buildContext(Context context, RegSetPwdContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindChangePwd(@NotNull String mobile, @NotNull String password, @NotNull String mobileCaptcha)
    {
        // The lambda reads tokenRequest when it runs, so only one request per model should be pending at a
        // time. A newer call replaces tokenRequest.
        tokenRequest = new BindChangePwdRequest(context, mobile, password, mobileCaptcha, () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
            {
                @Override
                protected void onError(ApiException e) { listener.bindChangePwdFail(e.getDisplayMessage()); }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    // Unlike the other methods here, a parse error does not return early: response
                    // stays null and falls into the failure branch below.
                    Bind.ChangePwdResponse response = null;
                    try
                    {
                        response = Bind.ChangePwdResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                    }
                    // Success needs a parsed reply with isSuc set. Example: an unparsable body
                    // leaves response null, and isSuc false fails too; both report the
                    // reset-failed string resource.
                    if(null != response && response.getIsSuc())
                    {
                        listener.bindChangePwdSuccess();
                    }else
                    {
                        listener.bindChangePwdFail(context.getString(R.string.pwd_reset_fail));
                    }
                }

                @Override
                protected void onTokenInvalidError()
                {
                    // Calls getToken on the current tokenRequest, which is a newer request if
                    // another call replaced the field meanwhile.
                    tokenRequest.getToken();

                }
            }));
        // Comes after tokenRequest is assigned, because the lambda reads that field.
        tokenRequest.getToken();

    }

    @Override
    public void bindMobile(@NotNull String mobile, @NotNull String password, @NotNull String mobileCaptcha)
    {
        tokenRequest = new BindMobileRequest(context, mobile, password, mobileCaptcha, () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
                {
                    @Override
                    protected void onError(ApiException e) { listener.bindChangePwdFail(e.getDisplayMessage()); }

                    @Override
                    protected void onBusinessNext(byte[] data)
                    {
                        // The reply is a user-info message with no success flag, so any body that
                        // parses counts as success.
                        User.GetUserInfoResponse response = null;
                        try
                        {
                            response = User.GetUserInfoResponse.parseFrom(data);
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            e.printStackTrace();
                            listener.bindChangePwdFail(e.getMessage());
                            return;
                        }
                        // Saved before bindMobileSuccess; the reply's fields are not checked here.
                        UserSaver.getInstance().saveUserInfo(response);
                        listener.bindMobileSuccess();
                    }

                    @Override
                    protected void onTokenInvalidError()
                    {
                        tokenRequest.getToken();

                    }
                }));
        tokenRequest.getToken();

    }

    /**
     * Signs in with number and password. As in bindMobile, the returned user info is saved before
     * signInMobileSuccess.
     */
    @Override
    public void signInMobile(@NotNull String mobile, @NotNull String password)
    {
        tokenRequest = new SignInMobileRequest(context, mobile, password,  () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
                {
                    @Override
                    protected void onError(ApiException e) { listener.signInMobileFail(e.getDisplayMessage()); }

                    @Override
                    protected void onBusinessNext(byte[] data)
                    {
                        User.GetUserInfoResponse response = null;
                        try
                        {
                            // As in bindMobile, only a parse error fails; any parsed body is
                            // success.
                            response = User.GetUserInfoResponse.parseFrom(data);
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            e.printStackTrace();
                            listener.signInMobileFail(e.getMessage());
                            return;
                        }
                        UserSaver.getInstance().saveUserInfo(response);
                        listener.signInMobileSuccess();
                    }

                    @Override
                    protected void onTokenInvalidError()
                    {
                        tokenRequest.getToken();
                    }
                }));
        tokenRequest.getToken();
    }

    /**
     * Empty; this model keeps no subscriptions to dispose.
     */
    @Override
    public void onDestroy(){}

    @Override
    public void downloadFile(@NotNull String filePath, @NotNull String url)
    {
        // Observable.just wraps the client instance, and observeOn(Schedulers.io()) moves the
        // subscribe callback, and with it the request call, onto an I/O thread.
        Observable.just(OKHttpClientUtil.getInstance())
            .observeOn(Schedulers.io())
            .subscribe(httpClient -> httpClient.request(url, new OKHttpClientUtil.ResponseListener()
            {
                @Override public void reponseStream(ResponseBody stream)
                {
                    try
                    {
                        // stream.bytes() reads the whole body into memory before the write; a
                        // failure in reading or saving reports the exception message instead of
                        // success.
                        FileUtils.saveBytesDataToFile(filePath, stream.bytes());
                        listener.downloadFileSuccess(filePath);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        listener.downloadFileFail(e.getMessage());

                    }
                }

                // No file and a failed request both report an empty message, so the listener
                // cannot tell them apart.
                @Override public void reponseNoFile(){ listener.downloadFileFail(""); }

                @Override public void reponseFail(){ listener.downloadFileFail("");}
            }));
    }
}
