/*
 * Runs a global race search on the server and reports each outcome to a SearchRaceContract
 * listener. buildContext has to be called first, because searchRace builds its request and
 * subscriber from the stored context and reports to the stored listener. A search builds a
 * SearchMainRequest whose lambda sends that request's URL and params and parses the reply as a
 * GloabalSearchResponse. The method then calls getToken to start it. The reply goes to the
 * first-page, next-page or failure callback, and an invalid-token reply makes the subscriber call
 * getToken again on the same request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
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

public class SearchRaceModel extends BaseModel implements SearchRaceContract.Model {

    @Inject
    public SearchRaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private Context context;
    private SearchRaceContract.Listener listener;
    private List<User.UserCommonInfo> list;
    private BaseTokenRequest tokenRequest;

    /**
     * Must run before searchRace. It stores the context used for both the request and the
     * subscriber, stores the listener that receives every result, and starts a new empty list.
     */
    public void buildContext(Context context, SearchRaceContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();
    }

    @Override
    public void searchRace(String keywords, int searchType, long updateTime) {
        // The lambda reads this call's own request from the holder, so a later searchRace that
        // replaces the tokenRequest field does not change the URL and params sent here.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // The holder and the shared tokenRequest field are set in one expression, so the field
        // always points at the newest search, and the holder is filled before getToken can reach
        // the lambda.
        request[0] = tokenRequest = new SearchMainRequest(context, keywords, searchType, updateTime, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries by asking for a token again on the request built by this call.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and server errors reach the listener with the exception's
                        // display message.
                        listener.searchRaceFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GloabalSearchResponse searchResponse = null;
                        try {
                            searchResponse = EzonZld.GloabalSearchResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A parse failure is only printed, which leaves searchResponse null and
                        // sends the flow to the empty-message failure branch below.
                        if (searchResponse != null) {
                            // An updateTime of 0 marks a first-page search and calls
                            // searchRaceSuccess. Any other value, for example 1500, is treated as
                            // a request for more and calls searchRaceMoreSuccess.
                            if (updateTime == 0) {
                                listener.searchRaceSuccess(searchResponse);
                            } else {
                                listener.searchRaceMoreSuccess(searchResponse);
                            }
                        } else {
                            listener.searchRaceFail("");
                        }
                    }
                }));
        // Starts the flow on the request stored just above; by now the holder already holds it.
        tokenRequest.getToken();
    }
}
