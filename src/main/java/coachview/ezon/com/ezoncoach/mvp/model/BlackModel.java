/*
 * Loads a user blacklist and sends a per-user request built from userId and isBlack, then passes
 * the parsed protobuf replies to a listener. buildContext must run first: it stores the context
 * and listener and creates the list that getBlackData fills. Each method builds a request whose
 * lambda posts its URL and params through RetrofitUtil, then calls getToken() on it; an
 * invalid-token reply repeats that call. Errors reaching onError pass their display message, while
 * unreadable or refused replies pass an empty string.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetBlackRequest;
import coachview.ezon.com.ezoncoach.net.request.GetUserBlackInfoRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//更新MVP架构中的Model
//可以在内部使用 Gson 或者 Retrofit 等来实现
public class BlackModel extends BaseModel implements BlackContract.Model {
    private BlackContract.Listener listener;
    /**
     * Most recent request from either method; it is overwritten on each call.
     */
    private BaseTokenRequest tokenRequest;
    private Context context;
    /**
     * Reused for every load: the same instance is cleared, refilled and handed to the listener, so
     * a kept reference changes on the next load. buildContext replaces it with a new instance.
     */
    private List<User.UserCommonInfo> list;

    @Inject
    public BlackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, BlackContract.Listener listener) {
        this.context = context;
        this.listener = listener;
        list = new ArrayList<>();

    }

    @Override
    public void getBlackData() {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new GetBlackRequest(context, () ->
                RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                    @Override
                    protected void onTokenInvalidError() {
                        // When the token is invalid, the request restarts through getToken() on
                        // this request.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The display message of a network or server error goes straight to
                        // getBlackDataFail.
                        listener.getBlackDataFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] bytes) {
                        EzonZld.BlaclistListResponse response = null;
                        try {
                            response = EzonZld.BlaclistListResponse.parseFrom(bytes);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // If parsing fails, getBlackDataFail is called with an empty message.
                        if (response != null) {
                            // Cleared before refilling, so a second load replaces rather than
                            // appends: loading three users and then two leaves two. With zero
                            // entries the listener still gets success, with an empty list.
                            list.clear();
                            if (response.getBlacklistCount() > 0) {
                                list.addAll(response.getBlacklistList());
                            }
                            listener.getBlackDataSuccess(list);
                        } else {
                            listener.getBlackDataFail("");
                        }
                    }
                }));
        // Called last, so request[0] is already set when the lambda or the retry handler reads it.
        request[0].getToken();
    }

    @Override
    public void getUserBlackInfo(long userId, boolean isBlack) {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // userId and isBlack go into the request; neither is passed back to the listener.
        tokenRequest = request[0] = new GetUserBlackInfoRequest(context, userId, isBlack, () ->
                RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {

                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getUserBlackInfoFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] bytes) {
                        EzonZld.AddBlacklistResponse response = null;
                        try {
                            response = EzonZld.AddBlacklistResponse.parseFrom(bytes);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // getUserBlackInfoFail is called if parsing fails or getIsSuccess() is
                        // false.
                        if (response != null && response.getIsSuccess()) {
                            // Success passes response.toString(), the protobuf text form of the
                            // whole reply, not a single field.
                            listener.getUserBlackInfoSuccess(response.toString());
                        } else {
                            listener.getUserBlackInfoFail("");
                        }
                    }
                }));
        // Starts the exchange after request[0] is set, as in getBlackData.
        request[0].getToken();
    }

}
