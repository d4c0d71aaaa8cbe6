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
 * password, or sign in by captcha. It also downloads a file. Results go to the listener set by
 * buildContext.
 */
public class RegSetPwdModel extends BaseModel implements RegSetPwdContract.Model
{
    private Context c;
    private RegSetPwdContract.Listener l;
    private BaseTokenRequest r;
    @Inject
    public RegSetPwdModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Must be called before any other method. Every request reads c and reports to l.
     */
    public void buildContext(Context context, RegSetPwdContract.Listener l)
    {
        c = context;
        this.l = l;
    }

    /**
     * Success needs a parsed reply with isSuc set. Anything else is reported with the generic
     * reset-failure string.
     */
    @Override
    public void bindChangePwd(@NotNull String mobile, @NotNull String password, @NotNull String mobileCaptcha)
    {
        // The lambda reads r when it runs, so only one request per model should be pending at a
        // time. A newer call replaces r.
        r = new BindChangePwdRequest(c, mobile, password, mobileCaptcha, () -> RetrofitUtil.getHttpService().requestNoFile(r.getUrl(), r.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(c.getApplicationContext())
            {
                @Override
                protected void onError(ApiException e) { l.bindChangePwdFail(e.getDisplayMessage()); }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    Bind.ChangePwdResponse response = null;
                    try
                    {
                        response = Bind.ChangePwdResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                    }
                    if(null != response && response.getIsSuc())
                    {
                        l.bindChangePwdSuccess();
                    }else
                    {
                        l.bindChangePwdFail(c.getString(R.string.pwd_reset_fail));
                    }
                }

                @Override
                protected void onTokenInvalidError()
                {
                    r.getToken();

                }
            }));
        r.getToken();

    }

    /**
     * The reply carries user info, which is saved before the listener is told.
     */
    @Override
    public void bindMobile(@NotNull String mobile, @NotNull String password, @NotNull String mobileCaptcha)
    {
        r = new BindMobileRequest(c, mobile, password, mobileCaptcha, () -> RetrofitUtil.getHttpService().requestNoFile(r.getUrl(), r.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(c.getApplicationContext())
                {
                    @Override
                    protected void onError(ApiException e) { l.bindChangePwdFail(e.getDisplayMessage()); }

                    @Override
                    protected void onBusinessNext(byte[] data)
                    {
                        User.GetUserInfoResponse response = null;
                        try
                        {
                            response = User.GetUserInfoResponse.parseFrom(data);
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            e.printStackTrace();
                            l.bindChangePwdFail(e.getMessage());
                            return;
                        }
                        // Saved first so the stored user is already in place when
                        // bindMobileSuccess runs.
                        UserSaver.getInstance().saveUserInfo(response);
                        l.bindMobileSuccess();
                    }

                    @Override
                    protected void onTokenInvalidError()
                    {
                        r.getToken();

                    }
                }));
        r.getToken();

    }

    /**
     * Signs in with number and captcha. As in bindMobile, the returned user info is saved before
     * signInMobileSuccess.
     */
    @Override
    public void signInMobile(@NotNull String mobile, @NotNull String mobileCaptcha)
    {
        r = new SignInMobileRequest(c, mobile, mobileCaptcha,  () -> RetrofitUtil.getHttpService().requestNoFile(r.getUrl(), r.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(c.getApplicationContext())
                {
                    @Override
                    protected void onError(ApiException e) { l.signInMobileFail(e.getDisplayMessage()); }

                    @Override
                    protected void onBusinessNext(byte[] data)
                    {
                        User.GetUserInfoResponse response = null;
                        try
                        {
                            response = User.GetUserInfoResponse.parseFrom(data);
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            e.printStackTrace();
                            l.signInMobileFail(e.getMessage());
                            return;
                        }
                        UserSaver.getInstance().saveUserInfo(response);
                        l.signInMobileSuccess();
                    }

                    @Override
                    protected void onTokenInvalidError()
                    {
                        r.getToken();
                    }
                }));
        r.getToken();
    }

    @Override
    public void onDestroy(){}

    /**
     * Downloads url into filePath. The request starts on an io thread and nothing here switches
     * back to the main thread, so the download callbacks run on whatever thread OKHttpClientUtil
     * calls them on.
     */
    @Override
    public void downloadFile(@NotNull String filePath, @NotNull String url)
    {
        Observable.just(OKHttpClientUtil.getInstance())
            .observeOn(Schedulers.io())
            .subscribe(httpClient -> httpClient.request(url, new OKHttpClientUtil.ResponseListener()
            {
                @Override public void reponseStream(ResponseBody stream)
                {
                    try
                    {
                        // The whole body is read into memory before writing. Success is reported
                        // only after the file write returns.
                        FileUtils.saveBytesDataToFile(filePath, stream.bytes());
                        l.downloadFileSuccess(filePath);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        // The exception message may be null. The other two failure paths pass an
                        // empty string.
                        l.downloadFileFail(e.getMessage());

                    }
                }

                @Override public void reponseNoFile(){ l.downloadFileFail(""); }

                @Override public void reponseFail(){ l.downloadFileFail("");}
            }));
    }
}
