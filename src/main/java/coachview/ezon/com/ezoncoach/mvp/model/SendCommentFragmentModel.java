/*
 * Submits an evaluation of an order (star rating, speed, quality and free text) and reports the
 * result to an ExpertEvaluateContract listener. buildContext must run before evaluate, because
 * evaluate reads the stored context and listener. evaluate builds an EvaluateRequest whose lambda
 * sends the request's URL and params and parses an EvaluateOrderResponse. It then stores the
 * request in the field and calls getToken to start it. An invalid-token reply makes the subscriber
 * call getToken again on the same request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.EvaluateRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Fragment-scoped, so within one fragment component the same instance, together with its stored
 * context and listener, is injected everywhere it is needed.
 */
@FragmentScope
public class SendCommentFragmentModel extends BaseModel implements SendCommentFragmentContract.Model {

    @Inject
    public SendCommentFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private Context context;
    private ExpertEvaluateContract.Listener listener;
    private BaseTokenRequest tokenRequest;

    /**
     * Must run before evaluate. It stores the context used to build the request and the listener
     * that receives the result.
     */
    public void buildContext(Context context, ExpertEvaluateContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void evaluate(long orderId, int star, int speed, int quality, String comment) {
        // The lambda reads its own request through a local holder, so a second evaluate started
        // before the token arrives does not change the URL and params this callback sends.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = new EvaluateRequest(context, orderId, star, speed, quality, comment, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and server errors reach the listener with the exception's
                        // display message.
                        listener.evaluateFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.EvaluateOrderResponse evaluateOrderResponse = null;
                        try {
                            evaluateOrderResponse = EzonZld.EvaluateOrderResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // Only a parsed reply whose getIsSuccess is true counts as success. A
                        // parse failure or a false flag is reported with an empty message.
                        if (evaluateOrderResponse != null && evaluateOrderResponse.getIsSuccess()) {
                            listener.evaluateSuccess();
                        } else {
                            listener.evaluateFail("");
                        }
                    }
                }));
        // The holder was filled at construction, before getToken runs, so the lambda sends this
        // evaluation. The field then keeps the latest evaluation request.
        tokenRequest = request[0];
        tokenRequest.getToken();

    }
}
