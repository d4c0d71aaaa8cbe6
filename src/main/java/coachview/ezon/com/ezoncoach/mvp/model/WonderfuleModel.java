/*
 * Fetches a choice list for a given updateTime over the token-authenticated protobuf channel. It
 * reports either the parsed GetChoiceListResponse or an error message to the listener set by
 * buildContext, which must run first. The HTTP call lives in the lambda given to
 * GetChoicesRequest. getToken is called to start it and again whenever the server reports the
 * token invalid.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetChoicesRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class WonderfuleModel extends BaseModel implements WonderfuleContract.Model {
    /**
     * A later getChoices call replaces this field. An earlier call's lambda and its retry read the
     * field, so from then on they use the newer request.
     */
    private BaseTokenRequest tokenRequest;
    private Context context;
    private WonderfuleContract.Listener listener;

    @Inject
    public WonderfuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, WonderfuleContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long updateTime) {
        tokenRequest = new GetChoicesRequest(context, updateTime, ()->{
            // Unlike the other models in this package, this subscriber gets the application
            // context rather than the context passed to buildContext.
            RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            tokenRequest.getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            listener.getChoicesFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            // A parse failure leaves response null and is reported through
                            // getChoicesFail with an empty message. That is the same method used
                            // for server errors, so the two cases differ only in their text.
                            EzonZld.GetChoiceListResponse response = null;
                            try {
                                response = EzonZld.GetChoiceListResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null){
                                listener.getChoicesSuccess(response);
                            }else{
                                listener.getChoicesFail("");
                            }
                        }
                    });
        });
        tokenRequest.getToken();
    }
}
