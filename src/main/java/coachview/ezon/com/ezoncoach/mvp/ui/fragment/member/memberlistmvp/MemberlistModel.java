/*
 * Fetches the store-to-city list for the presenter. getChoices builds a GetMemberlistRequest and
 * asks it for a token; when onGetToken fires, it posts the request through RetrofitUtil's HTTP
 * service. The reply body is parsed as a GetMemberStoreToCityResponse and passed to the listener
 * set by buildContext. buildContext must be called first, because the callbacks read context and
 * listener. An invalid-token reply restarts the token step on the same request, while other errors
 * and unparsable bodies go to getChoicesFail.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp;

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

public class MemberlistModel extends BaseModel implements MemberlistContract.Model {

    @Inject
    public MemberlistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Stays null until buildContext runs; getChoices dereferences it inside the subscriber, so
     * calling getChoices first fails there.
     */
    private Context context;
    private MemberlistContract.Listener listener;
    /**
     * Holds the most recent request. A second getChoices call replaces it, while pending
     * callbacks keep using the request they were created with.
     */
    private BaseTokenRequest request;

    /**
     * Called once from the presenter's constructor with the view's activity and the presenter
     * itself.
     */
    public void buildContext(Context context, MemberlistContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long updateTime,long cityId) {
        // A one-slot array lets the anonymous listener refer to the request that is still being
        // constructed on this line. Each call gets its own slot, so callbacks from an earlier call
        // keep using their own request even after the field is replaced.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetMemberlistRequest(context, updateTime, cityId, new BaseTokenRequest.GetTokenListener() {
            @Override
            public void onGetToken() {
                // Runs only after a token is available. URL and params are read from this call's
                // own request, so they carry the updateTime and cityId passed to this getChoices.
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // An expired or invalid token is not reported as a failure; the
                                // same request is asked for a token again instead.
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getChoicesFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] body) {
                                // Stays null if parseFrom throws, which sends the screen an empty
                                // failure message instead of a response.
                                MemberWelfare.GetMemberStoreToCityResponse response = null;
                                try {
                                    response = MemberWelfare.GetMemberStoreToCityResponse.parseFrom(body);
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
        // Starts the chain; nothing is sent until the token listener above is called.
        request.getToken();
    }
}
