/*
 * Sends the network calls for the search home screen: loading search history, running a search and
 * clearing history. Results go to a listener. buildContext must run first to supply the Context
 * and listener that every request and callback uses. Each method builds a token request whose
 * callback posts the URL and params through RetrofitUtil, then calls getToken on it. An
 * invalid-token reply calls getToken again on the same request. Protobuf parse failures leave the
 * bean null and are reported as failures with an empty message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchMainContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ClearHistoryRequest;
import coachview.ezon.com.ezoncoach.net.request.GetHistorySearchRequest;
import coachview.ezon.com.ezoncoach.net.request.SearchMainRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchMainModel extends BaseModel implements SearchMainContract.Model {
    private Context context;
    /**
     * Holds the latest request built by any of the three methods. Each method assigns it before
     * calling getToken.
     */
    private BaseTokenRequest tokenRequest;
    private SearchMainContract.Listener listener;
    private List<User.UserCommonInfo> list;


    @Inject
    public SearchMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before any request method. Besides storing the context and listener, it replaces
     * list with a new empty list on every call.
     */
    public void buildContext(Context context, SearchMainContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @Override
    public void getHistorySearch() {
        // The lambda reads its own request object, so a newer request method call does not
        // replace the one still waiting for its token.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // Unlike the other methods, this one assigns the tokenRequest field only after the request
        // is built. Either way the field is set before getToken runs.
        request[0] = new GetHistorySearchRequest(context, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getHistorySearchFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetHistorySearchkeyResponse bean = null;
                        try {
                            bean = EzonZld.GetHistorySearchkeyResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // There is no isSuccess check here, so any reply that parses counts as
                        // success.
                        if (bean != null) {
                            listener.getHistorySearchSuccess(bean);
                        } else {
                            listener.getHistorySearchFail("");
                        }
                    }
                }));
        tokenRequest = request[0];
        request[0].getToken();
    }

    @Override
    public void searchMain(String contentStr, int searchType, long updateTime) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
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
                        listener.searchMainFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse bean = null;
                        try {
                            bean = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // No paging branch exists here: every parsed search reply goes to
                        // searchMainSuccess, whatever the value of updateTime.
                        if (bean != null) {
                            listener.searchMainSuccess(bean);
                        } else {
                            listener.searchMainFail("");
                        }
                    }
                }));
        tokenRequest.getToken();
    }

    @Override
    public void clearHistory() {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new ClearHistoryRequest(context, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.clearHistoryFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.ClearSearchHisResponse bean = null;
                        try {
                            bean = EzonZld.ClearSearchHisResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A parsed reply whose isSuccess is false also fails with an empty
                        // message, unlike the like and follow calls, which pass the reply's
                        // toString text.
                        if (bean != null && bean.getIsSuccess()) {
                            listener.clearHistorySuccess();
                        } else {
                            listener.clearHistoryFail("");
                        }
                    }
                }));
        tokenRequest.getToken();
    }

}
