/*
 * Loads a list of activities from the server and reports it to a listener, either as a fresh list
 * or as more entries. buildContext must be called before getActivityList, because the request
 * takes the stored context and every outcome goes to the stored listener. getActivityList wraps
 * the HTTP call in a lambda given to a token request, then calls getToken. A token-invalid reply
 * calls getToken again on the request held in the field.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetRaceActivityRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class RaceActivityModel extends BaseModel implements RaceActivityContract.Model{
    private Context context;
    private RaceActivityContract.Listener listener;
    /**
     * The lambda and the callbacks read this field when they run, so after a second
     * getActivityList they act on the newer request.
     */
    private BaseTokenRequest request;

    @Inject
    public RaceActivityModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    public void buildContext(Context context, RaceActivityContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * isHot and updateTime go to the request unchanged, and updateTime also decides which
     * listener method receives the result.
     */
    @Override
    public void getActivityList(int isHot, long updateTime)
    {
        request = new GetRaceActivityRequest(context, isHot, updateTime, () -> {
                RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                // Network and server errors arrive here with display text. This
                                // failure callback is also used by the parse-failure path.
                                listener.getActivityListFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZldActivity.GetActivityListResponse response=null;
                                try {
                                    // A parse error prints its trace and leaves response null,
                                    // which leads to getActivityListFail with an empty message.
                                    response= EzonZldActivity.GetActivityListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if(response!=null){
                                    // Zero selects getActivityListSuccess and any other value
                                    // selects getActivityListMoreSuccess. For example,
                                    // getActivityList(1, 0) goes to the first and
                                    // getActivityList(1, 25) to the second, with the same response
                                    // type in both.
                                    if(updateTime==0)
                                        listener.getActivityListSuccess(response);
                                    else
                                        listener.getActivityListMoreSuccess(response);
                                }
                                else{
                                    listener.getActivityListFail("");
                                }
                            }
                        });
        });
        request.getToken();
    }
}
