/*
 * Downloads a file and saves it to a local path, reporting the result through a listener set by
 * buildContext. downloadFile moves onto an RxJava io thread and asks the shared OkHttp helper for
 * the request path. It writes the whole response body to filePath before calling
 * downloadFileSuccess.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.StartContract;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class StartModel extends BaseModel implements StartContract.Model {
    private Context context;
    private StartContract.Listener listener;
    private BaseTokenRequest request;


    @Inject
    public StartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, StartContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void downloadFile(final String filePath, String requestPath) {
        // observeOn(Schedulers.io()) moves the subscriber lambda, and with it the request call,
        // off the calling thread. Observable.just only wraps the singleton helper so that it can
        // be handed over.
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe((instance) -> {
            instance.request(requestPath, new OKHttpClientUtil.ResponseListener() {
                @Override
                public void reponseStream(ResponseBody body) {
                    try {
                        // body.bytes() reads the whole body into memory before the write. Any
                        // failure while reading or saving goes to downloadFileFail with the
                        // exception message, and success is reported only after the save returns.
                        FileUtils.saveBytesDataToFile(filePath, body.bytes());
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
            });
        });
    }
}
