/*
 * Fetches a random slogan over the token-authenticated protobuf HTTP channel and downloads a
 * remote file to a local path, reporting each outcome to a listener. buildContext must run first,
 * because both paths use the context and listener fields without a null check. The slogan call's
 * HTTP work sits in a lambda handed to the request object. getToken is invoked to start it and
 * again when the server reports the token invalid. Downloads go through the shared OkHttp helper
 * and FileUtils, whose callbacks drive the listener's progress, success and failure methods.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.WebContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.RandomSlogenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class WebModel extends BaseModel implements WebContract.Model {
    /**
     * Reassigned on each getRandomSlogen call. The lambda and the token-invalid handler read this
     * field rather than a local copy, so they use whichever request was stored last.
     */
    private BaseTokenRequest tokenRequest;
    private Context context;
    private WebContract.Listener listener;

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, WebContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getRandomSlogen(long belongId, int type, User.UserGender gender) {
        tokenRequest = new RandomSlogenRequest(context, belongId, type, gender, ()->{
            RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                        @Override
                        protected void onTokenInvalidError() {
                            // Goes back through getToken on the same request object, which still
                            // holds the lambda that sends the call.
                            tokenRequest.getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.getRandomSlogenFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            // A malformed body makes parseFrom throw, which leaves response null.
                            // That case is reported through getRandomSlogenFail with an empty
                            // message.
                            EzonZldActivity.GetRandomSlogenResponse response = null;
                            try {
                                response = EzonZldActivity.GetRandomSlogenResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null){
                                listener.getRandomSlogenSuccess(response);
                            }else{
                                listener.getRandomSlogenFail("");
                            }
                        }
                    });
        });
        tokenRequest.getToken();
    }

    @Override
    public void downloadFile(String path, String url) {

        // Wrapping the singleton with just and observing on the io scheduler runs client.request
        // off the caller's thread. Nothing here switches back, so listener methods may be called
        // on a background thread.
        Observable.just(OKHttpClientUtil.getInstance())
                .observeOn(Schedulers.io())
                .subscribe((OKHttpClientUtil client) -> client.request(url, new OKHttpClientUtil.ResponseListener() {
                    @Override
                    public void reponseStream(ResponseBody body) {
                        try {
                            // OkHttp gives -1 from contentLength when the length is unknown, and
                            // that value is passed on unchanged, so progress then depends on
                            // FileUtils.
                            FileUtils.saveBytesDataToFile(path, body.contentLength(), body.byteStream(), new FileUtils.DownloadListener() {
                                @Override
                                public void downloadProgress(int progress) {

                                    listener.downloadFileProgress(progress);
                                }

                                @Override
                                public void downloadSuccess() {
                                    listener.downloadFileSuccess(path);
                                }

                                @Override
                                public void downloadFail() {
                                    listener.downloadFileFail(path,"视频加载失败");
                                }
                            });
                        } catch (Exception e) {
                            // Exceptions thrown while starting the save are reported with their
                            // own message, which may be null, instead of the fixed text that
                            // downloadFail uses.
                            e.printStackTrace();
                            listener.downloadFileFail(path,e.getMessage());
                        }
                    }

                    @Override
                    public void reponseNoFile() {
                        // All three failure paths end in the same listener method and differ only
                        // in the message text.
                        listener.downloadFileFail(path,"服务器没有该文件");
                    }

                    @Override
                    public void reponseFail() {
                        listener.downloadFileFail(path, "请求失败");
                    }
                }));
    }
}
