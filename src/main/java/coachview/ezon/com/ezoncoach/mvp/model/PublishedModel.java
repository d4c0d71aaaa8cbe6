/*
 * Fetches a list of previously published videos and hands it to a listener. buildContext must run
 * before getHistoryVideo, because the request gets the stored context and the reply is reported
 * through the stored listener. getHistoryVideo builds a request around a lambda that makes the
 * HTTP call, then calls getToken. A token-invalid reply calls getToken again.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.PublishedContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.PublishedRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class PublishedModel extends BaseModel implements PublishedContract.Model {
    private Context context;
    private PublishedContract.Listener listener;
    /**
     * The lambda and the callbacks read this field when they run rather than capturing it, so they
     * act on whichever request getHistoryVideo built last.
     */
    private BaseTokenRequest request;

    @Inject
    public PublishedModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    public void buildContext(Context context, PublishedContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getHistoryVideo()
    {
        request = new PublishedRequest(context, () -> {
                RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.getHistoryVideoFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetHisVideoResponse response=null;
                                try {
                                    response= EzonZld.GetHisVideoResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Only a parse failure counts as failure here, since there is no
                                // isSuccess check. An empty list is passed on as success.
                                if(response!=null){
                                    listener.getHistoryVideoSuccess(response.getVideoListList());
                                }
                                else{
                                    // Sends an empty message, as with any parse failure; server
                                    // errors go through onError with their display text.
                                    listener.getHistoryVideoFail("");
                                }
                            }
                        });
        });
        request.getToken();
    }
}
