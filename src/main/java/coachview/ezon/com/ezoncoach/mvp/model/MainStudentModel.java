/*
 * Backs the student main screen, covering sign-out, user info, referee status, message counts and
 * app update checks and downloads, with every outcome reported to a listener set by buildContext,
 * which must be called first. The server calls build a BaseTokenRequest whose lambda sends the
 * request and parses a protobuf reply. getToken() is called on the request at once, and again from
 * onTokenInvalidError to retry. The update methods skip that flow: they call the app host service
 * through OKHttpClientUtil on an RxJava IO thread, parse JSON, and save downloaded APK bytes to a
 * fixed file under FileConstants.FIR_DIR. The Fir download takes two requests, one for a download
 * token and then one for the file itself.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.bean.FirItem;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.MainStudentContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetIsHaveEventCoach;
import coachview.ezon.com.ezoncoach.net.request.GetMessageNumRequest;
import coachview.ezon.com.ezoncoach.net.request.SignOutRequest;
import coachview.ezon.com.ezoncoach.net.request.UserGetRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Sign;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.AppUtils;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainStudentModel extends BaseModel implements MainStudentContract.Model {

    private MainStudentContract.Listener listener;
    private Context context;

    /**
     * Holds the most recent request built by any of the methods below; each call overwrites it.
     */
    private BaseTokenRequest request;

    @Inject
    public MainStudentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, MainStudentContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reports success only when the reply parses and its isSuc flag is true; a parse failure or
     * false flag gives signOutFail with an empty message.
     */
    public void signOut() {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        request = req[0] = new SignOutRequest(context, () -> RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

            @Override
            protected void onTokenInvalidError() {
                req[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                listener.signOutFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                Sign.SignOutResponse response = null;
                try {
                    response = Sign.SignOutResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (response != null && response.getIsSuc())
                    listener.signOutSuccess();
                else
                    listener.signOutFail("");
            }
        }));
        req[0].getToken();
    }

    @Override
    public void getUserInfo() {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // Sends a GET-style request with no parameters through requestNoParams, unlike the calls
        // that send getParams().
        request = req[0] = new UserGetRequest(context, () -> RetrofitUtil.getHttpService().requestNoParams(req[0].getUrl()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

            @Override
            protected void onTokenInvalidError() {
                req[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                listener.getUserInfoFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                User.GetUserInfoResponse response = null;
                try {
                    response = User.GetUserInfoResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    // The return makes sure the reply is saved and passed on below only when it
                    // parsed.
                    e.printStackTrace();
                    listener.getUserInfoFail("");
                    return;
                }

                // Saves the parsed user info through the UserSaver singleton before the listener
                // sees it.
                UserSaver.getInstance().saveUserInfo(response);
                listener.getUserInfoSuccess(response);
            }
        }));
        req[0].getToken();
    }

    @Override
    public void isHaveRefereeResponse() {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        request = req[0] = new GetIsHaveEventCoach(context, () -> RetrofitUtil.getHttpService().requestNoParams(req[0].getUrl()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

            @Override
            protected void onTokenInvalidError() {
                req[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                // Network errors here are reported through getUserInfoFail, since the listener has
                // no separate failure callback for this call.
                listener.getUserInfoFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZldActivity.IsHaveRefereeResponse response = null;
                try {
                    response = EzonZldActivity.IsHaveRefereeResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                // Called even when parsing failed, in which case the listener receives null.
                listener.responseIsHaveRefereeResponse(response);
            }
        }));
        req[0].getToken();
    }

    @Override
    public void requestMessageCount(boolean isExpert) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        // isExpert is passed to the request object, which turns it into the request parameters.
        request = req[0] = new GetMessageNumRequest(context, isExpert, () -> RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

            @Override
            protected void onTokenInvalidError() {
                req[0].getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                listener.reponseMessageCountFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                EzonZld.GetMessageCountResponse response = null;
                try {
                    response = EzonZld.GetMessageCountResponse.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                if (response != null) {
                    listener.reponseMessageCountSuccess(response);
                } else {
                    listener.reponseMessageCountFail("");
                }
            }
        }));
        req[0].getToken();
    }

    @Override
    public void checkFirVersion(String app_id, String api_token) {
        // Builds the latest-version URL from the base that AppConstant.onServer returns, then the
        // app id and api_token. For app id "abc" and token "t" the tail is "abc?api_token=t".
        // Neither value is URL-encoded here.
        final String url = new StringBuffer()
                .append(AppConstant.onServer("https://api.fir.im/apps/latest/"))
                .append(app_id + "?")
                .append("api_token=" + api_token).toString();

        // just emits the client singleton, and observeOn moves the subscriber, and so the blocking
        // request call, onto an RxJava IO thread.
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(okHttpClientUtil -> okHttpClientUtil
                .request(url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody body) {
                        try {
                            String json = body.string();
                            Gson gson = new Gson();
                            FirItem item = gson.fromJson(json, FirItem.class);

                            // Compares the server's version field as an integer against the
                            // installed version code. Example: server "12" and installed 11 send
                            // the changelog to reponseNeedUpdate; equal or lower sends nothing,
                            // and a non-numeric version is caught below without notice.
                            int cur_code = Integer.parseInt(item.getVersion());
                            int old_code = AppUtils.getVersionCode(context);
                            if (cur_code > old_code) {
                                listener.reponseNeedUpdate(item.getChangelog());
                            }

                        } catch (IOException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures in the version check are ignored, so the listener hears nothing
                    // when the check cannot run.
                    @Override
                    public void reponseFail() {

                    }

                    @Override
                    public void reponseNoFile() {

                    }
                }));


    }

    @Override
    public void downloadFirNewVersion(String app_id, String api_token) {
        // First of two requests: this one only asks for a download token for the app, and
        // downloadFile uses that token to fetch the APK.
        final String url = new StringBuffer()
                .append(AppConstant.onServer("https://api.fir.im/apps/"))
                .append(app_id + "/download_token?")
                .append("api_token=" + api_token).toString();

        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(okHttpClientUtil -> okHttpClientUtil
                .request(url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody body) {
                        try {
                            String json = body.string();
                            JSONObject object = new JSONObject(json);
                            // getString throws JSONException if the key is missing, which is
                            // reported as downloadFail.
                            String download_token = object.getString("download_token");
                            // Starts the second request from inside this callback, so it runs on
                            // the thread this callback runs on.
                            downloadFile(app_id, download_token);
                        } catch (IOException | NumberFormatException | JSONException e) {
                            e.printStackTrace();
                            listener.downloadFail();
                        }
                    }

                    @Override
                    public void reponseNoFile() {
                        listener.downloadFail();
                    }

                    @Override
                    public void reponseFail() {
                        listener.downloadFail();
                    }
                }));

    }

    @Override
    public void downloadPgyNewVersion(String download_url) {
        // Downloads straight from a full URL with no token step, saving to the same APK path that
        // downloadFile uses.
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(okHttpClientUtil -> OKHttpClientUtil
                .getInstance().request(download_url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody body) {
                        try {
                            String file_path = new StringBuffer()
                                    .append(FileConstants.FIR_DIR)
                                    .append(File.separator)
                                    .append("app_caches")
                                    .append(File.separator)
                                    .append("coach_update.apk").toString();
                            // body.bytes() reads the whole response into memory before it is
                            // written to the file.
                            FileUtils.saveBytesDataToFile(file_path, body.bytes());
                            listener.downloadSuccess(file_path);
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.downloadFail();
                        }

                    }

                    @Override
                    public void reponseNoFile() {
                        listener.downloadFail();
                    }

                    @Override
                    public void reponseFail() {
                        listener.downloadFail();
                    }
                }));
    }

    /**
     * Fetches the APK with the token from downloadFirNewVersion and writes it under
     * FIR_DIR/app_caches/coach_update.apk. On success the listener gets that path for installing;
     * any read or write failure, or a failure callback, gives downloadFail.
     */
    private void downloadFile(String app_id, String download_token) {
        final String url = new StringBuffer()
                .append(AppConstant.onServer("https://download.fir.im/apps/"))
                .append(app_id + "/install?")
                .append("download_token=" + download_token).toString();

        OKHttpClientUtil.getInstance().request(url, new OKHttpClientUtil.ResponseListener() {
            @Override
            public void reponseStream(ResponseBody body) {
                try {
                    String file_path = new StringBuffer()
                            .append(FileConstants.FIR_DIR)
                            .append(File.separator)
                            .append("app_caches")
                            .append(File.separator)
                            .append("coach_update.apk").toString();
                    FileUtils.saveBytesDataToFile(file_path, body.bytes());
                    listener.downloadSuccess(file_path);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.downloadFail();
                }

            }

            @Override
            public void reponseNoFile() {
                listener.downloadFail();
            }

            @Override
            public void reponseFail() {
                listener.downloadFail();
            }
        });

    }
}
