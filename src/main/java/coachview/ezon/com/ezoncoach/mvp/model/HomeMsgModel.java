/*
 * Asks the server for a message count and hands the result to a listener. buildContext has to be
 * called first, because the request, the subscriber and every callback use the stored context and
 * listener. requestMessageCount puts the HTTP call in a lambda given to a GetMessageNumRequest,
 * keeps that request in a field, then calls getToken on it. The reply bytes are parsed as a
 * protobuf GetMessageCountResponse. Gson and Application are injected and cleared in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetMessageNumRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class HomeMsgModel extends BaseModel implements HomeMsgContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    private Context context;
    /**
     * Replaced on each requestMessageCount call. The lambda and the token handler read the URL,
     * parameters and token through this field.
     */
    private BaseTokenRequest request;
    private HomeMsgContract.Listener listener;

    @Inject
    public HomeMsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before requestMessageCount, since the subscriber's constructor and all callbacks
     * dereference these two fields.
     */
    public void buildContext(Context context, HomeMsgContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void requestMessageCount(boolean isExpert) {
        request = new GetMessageNumRequest(context, isExpert, () -> RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // An invalid token starts another token fetch on the same request instead
                        // of calling a failure callback.
                        request.getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        listener.reponseMessageCountFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] resp) {
                        EzonZld.GetMessageCountResponse response = null;
                        try {
                            // Malformed bytes are printed and leave response null, which the check
                            // below turns into a failure with an empty message.
                            response = EzonZld.GetMessageCountResponse.parseFrom(resp);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            listener.reponseMessageCountSuccess(response);
                        } else {
                            listener.reponseMessageCountFail("");
                        }
                    }
                }));
        // Called only once the field holds this call's request, which the lambda and the handler
        // read.
        request.getToken();
    }
}
