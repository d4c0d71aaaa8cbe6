/*
 * Sends an order evaluation made of star, speed and quality scores plus a text, and reports the
 * outcome to a listener. The request is built around a lambda that posts its URL and parameters
 * through the HTTP service from RetrofitUtil, and getToken is then called on it. buildContext must
 * run first, because the lambda and the callbacks use both context and listener. Success needs a
 * parsed EvaluateOrderResponse whose isSuccess is true.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.EvaluateRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ExpertEvaluateModel extends BaseModel implements ExpertEvaluateContract.Model {

    private Context context;
    private ExpertEvaluateContract.Listener listener;
    private BaseTokenRequest request;

    @Inject
    public ExpertEvaluateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, ExpertEvaluateContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void evaluate(long orderId, int star, int speed, int quality, String content) {
        // The lambda and onTokenInvalidError read the request field itself at the moment they run,
        // not a local holder, so this assignment has to come before the getToken call below.
        request = new EvaluateRequest(context, orderId, star, speed, quality, content,
                () -> RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // Errors reaching onError carry the exception's display message.
                                // An unparsable reply or a false isSuccess gives evaluateFail an
                                // empty string instead.
                                listener.evaluateFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.EvaluateOrderResponse EvaluateOrderResponse = null;
                                try {
                                    EvaluateOrderResponse = EzonZld.EvaluateOrderResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (EvaluateOrderResponse != null && EvaluateOrderResponse.getIsSuccess()) {
                                    listener.evaluateSuccess();
                                } else {
                                    listener.evaluateFail("");
                                }

                            }
                        }));
        request.getToken();
    }


}
