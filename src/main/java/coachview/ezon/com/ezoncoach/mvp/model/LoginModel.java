/*
 * Signs a user in by mobile number and password, and downloads a file to a local path, reporting
 * each result to a listener set through buildContext. signInMobile builds a request with this
 * model as its token listener, so the later onGetToken callback posts the stored request and
 * decodes a user-info reply. downloadFile hands the URL to a shared HTTP helper on an IO scheduler
 * and writes the whole response body to disk. buildContext must run before either call.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.LoginContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.SignInMobileRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The model is itself the token listener, so onGetToken is where the sign-in call is sent.
 */
public class LoginModel extends BaseModel implements LoginContract.Model, BaseTokenRequest.GetTokenListener {

    /**
     * Request from the latest signInMobile. onGetToken reads this field, so a second sign-in
     * started before the first token arrives replaces what the first callback sends.
     */
    private BaseTokenRequest request;
    private Context context;
    private LoginContract.Listener listener;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, LoginContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void signInMobile(String mobile, String password) {
        request = new SignInMobileRequest(context, mobile, password, this);
        request.getToken();
    }

    @Override
    public void onGetToken() {
        // Uses the request stored by the latest signInMobile. If onGetToken runs before any
        // sign-in, request is null.
        RetrofitUtil.getHttpService()
                .requestNoFile(request.getUrl(), request.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    // An invalid-token reply during sign-in calls no listener method, so the
                    // caller receives neither success nor failure.
                    @Override
                    protected void onTokenInvalidError() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.signInMobileFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        // A parse failure is reported through signInMobileFail instead of
                        // signInMobileSuccess.
                        User.GetUserInfoResponse response = null;
                        try {
                            response = User.GetUserInfoResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            listener.signInMobileFail(e.getMessage());
                            return;
                        }
                        // On success, the decoded GetUserInfoResponse is passed on whole.
                        listener.signInMobileSuccess(response);
                    }
                });
    }

    @Override
    public void downloadFile(String filePath, String fileDownloadUrl) {
        // Observable.just wraps the helper instance, and observeOn moves the subscribe body, and
        // so the start of the request, onto an IO thread.
        Observable.just(OKHttpClientUtil.getInstance())
                .observeOn(Schedulers.io())
                .subscribe(clientUtil -> clientUtil.request(fileDownloadUrl, new OKHttpClientUtil.ResponseListener() {

                    @Override
                    public void reponseStream(ResponseBody body) {
                        try {
                            // body.bytes() reads the entire response into memory before it is
                            // written. Any read or write exception goes to downloadFileFail with
                            // its message.
                            FileUtils.saveBytesDataToFile(filePath, body.bytes());
                            // Listener methods are called from the helper's callback thread.
                            // Nothing here switches back to the main thread.
                            listener.downloadFileSuccess(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.downloadFileFail(e.getMessage());
                        }
                    }

                    @Override
                    public void reponseNoFile() {
                        listener.downloadFileFail("");
                    }

                    @Override
                    public void reponseFail() {
                        listener.downloadFileFail("");
                    }
                }));
    }


}
