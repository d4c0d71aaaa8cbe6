/*
 * Sends the order search and order like calls for a search screen and reports the results to a
 * listener. buildContext must run first, because every request and subscriber uses its Context and
 * every callback calls its listener. Both methods build a token request whose callback posts the
 * URL and params through RetrofitUtil, then call getToken on it. An invalid-token reply calls
 * getToken again on the same request. A reply that fails to parse leaves the bean null and is
 * reported as a failure with an empty message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.MaraPostLikeRequest;
import coachview.ezon.com.ezoncoach.net.request.SearchMainRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class SearchOrderModel extends BaseModel implements SearchOrderContract.Model {
    private Context context;
    private BaseTokenRequest tokenRequest;
    private SearchOrderContract.Listener listener;


    @Inject
    public SearchOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before searchOrder or likeMaraPost. Otherwise the requests get no context and the
     * callbacks have no listener.
     */
    public void buildContext(Context context, SearchOrderContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void searchOrder(String contentStr, int searchType, long updateTime) {
        // Uses the same request class as the main search. The lambda reads its own request when it
        // runs, so a later request does not replace it.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // A lambda cannot read a local variable inside that variable's own initializer. The
        // request is therefore kept in a one-element array that the callback reads when it runs.
        tokenRequest = request[0] = new SearchMainRequest(context, contentStr, searchType, updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.searchOrderFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse bean = null;
                        try {
                            bean = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            // When updateTime is 0 the reply goes to searchOrderSuccess. Any
                            // nonzero value, such as 1, sends it to searchOrderMoreSuccess.
                            if (updateTime == 0) {
                                listener.searchOrderSuccess(bean);
                            } else {
                                listener.searchOrderMoreSuccess(bean);
                            }
                        } else {
                            listener.searchOrderFail("");
                        }
                    }
                }));
        // request[0] and the tokenRequest field hold the same object at this point, so this starts
        // the request that was just built.
        request[0].getToken();
    }

    @Override
    public void likeMaraPost(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // The like request is built from the order message. The order's userConsultCoachId is kept
        // in the closure so that it can be reported back on success.
        tokenRequest = request[0] = new MaraPostLikeRequest(context, orderMsgInfo, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.likeMaraPostFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Race.UpdateThumbResponse bean = null;
                        try {
                            bean = Race.UpdateThumbResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // Only a parsed response with isSuccess set counts as success. Other
                        // outcomes are reported as a failure.
                        if (bean != null && bean.getIsSuccess()) {
                            // The listener receives the coach id from the caller's order message,
                            // not from the reply, together with the whole parsed reply.
                            listener.likeMaraPostSuccess(orderMsgInfo.getUserConsultCoachId(), bean);
                        } else {
                            listener.likeMaraPostFail(bean != null ? bean.toString() : "");
                        }
                    }
                }));
        tokenRequest.getToken();
    }
}
