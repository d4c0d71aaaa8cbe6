/*
 * Fetches the member welfare modules for the presenter. getChoices creates a GetMemberRequest and
 * requests a token; onGetToken then posts the request, and the reply body is parsed as a
 * GetMemberWelfareModulesResponse for the listener. buildContext must run before getChoices,
 * because context and listener are read inside the callbacks. An invalid-token reply retries the
 * token step; other errors or unparsable bodies report failure.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.membermvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class MemberModel extends BaseModel implements MemberContract.Model {

    @Inject
    public MemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private Context context;
    private MemberContract.Listener listener;
    /**
     * Holds the most recent request. The callbacks below read this field when they run rather than
     * keeping their own reference, so their URL, params and token retry come from whichever
     * request the field holds at that moment.
     */
    private BaseTokenRequest request;

    public void buildContext(Context context, MemberContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long updateTime) {
        // The assignment finishes before getToken is called below, so the field is set by the time
        // onGetToken can read it.
        request = new GetMemberRequest(context, updateTime, new BaseTokenRequest.GetTokenListener() {
            @Override
            public void onGetToken() {
                // Reached only once a token is available; the path and params come from the
                // request object's getUrl and getParams.
                RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // A token error leads to a fresh token request instead of a
                                // failure callback.
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getChoicesFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] body) {
                                // Stays null when parseFrom throws, so a malformed body ends in
                                // getChoicesFail with an empty message.
                                MemberWelfare.GetMemberWelfareModulesResponse response = null;
                                try {
                                    response = MemberWelfare.GetMemberWelfareModulesResponse.parseFrom(body);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getChoicesSuccess(response);
                                } else listener.getChoicesFail("");
                            }
                        });
            }
        });
        // Starts the chain; the network call waits for onGetToken.
        request.getToken();
    }
}
