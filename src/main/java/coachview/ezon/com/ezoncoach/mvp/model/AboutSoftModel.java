/*
 * Downloads a file from a URL and saves its bytes to a local path, then reports the result to a
 * listener. buildContext must be called before downloadFile, because every callback uses the
 * stored listener. The download goes through OKHttpClientUtil's request, started on the RxJava io
 * scheduler, and each of its three ResponseListener callbacks ends in downloadFileSuccess or
 * downloadFileFail.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.annotation.SuppressLint;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.AboutSoftContract;
import coachview.ezon.com.ezoncoach.net.OKHttpClientUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

//更新MVP架构中的Model
//可以在内部使用 Gson 或者 Retrofit 等来实现
public class AboutSoftModel extends BaseModel implements AboutSoftContract.Model {
    private BaseTokenRequest tokenRequest;
    private Context context;

    private AboutSoftContract.Listener listener;


    @Inject
    public AboutSoftModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context , AboutSoftContract.Listener listener){
        this.context=context;
        this.listener=listener;

    }



    @SuppressLint("CheckResult")
    @Override
    public void downloadFile(final String filePath ,String downFileUrl) {
        // observeOn moves the subscriber onto the io scheduler, so client.request is started off
        // the calling thread.
        Observable.just(OKHttpClientUtil.getInstance()).observeOn(Schedulers.io()).subscribe(client->{


            client.request(downFileUrl, new OKHttpClientUtil.ResponseListener() {
                @Override
                public void reponseStream(ResponseBody stream) {
                    try {
                        // stream.bytes() reads the whole body into memory first; an exception from
                        // reading or saving reaches downloadFileFail with its message.
                        FileUtils.saveBytesDataToFile(filePath, stream.bytes());
                        listener.downloadFileSuccess(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.downloadFileFail(e.getMessage());
                    }
                }

                @Override
                public void reponseNoFile() {
                    // No-file and failed responses both report an empty message, so the listener
                    // cannot tell them apart.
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
