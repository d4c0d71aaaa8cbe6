/*
 * Fetches WeChat or Alipay purchase details for an order from the server and passes the parsed
 * protobuf reply, or a failure message, to a listener. buildContext must run before any request,
 * because each request reads the context and listener fields set there. Each request method wraps
 * its HTTP call in a lambda handed to a token request object, starts it with getToken, and parses
 * the reply bytes in onBusinessNext. The request field is overwritten by each call, so it refers
 * only to the most recent request.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetAliBuyInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.GetWxBuyInfoRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;

import com.ezon.protocbuf.entity.Pay;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

/**
 * Asks for WeChat or Alipay purchase info for one order id and reports the outcome through the
 * listener set in buildContext.
 */
@ActivityScope
public class PayMethodModel extends BaseModel implements PayMethodContract.Model{
    /**
     * Set by buildContext. Requests pass it to the request objects and use its application context
     * for the subscriber, so it must be set before any request is made.
     */
    private Context context;
    private PayMethodContract.Listener listener;
    private BaseTokenRequest request;
    /**
     * Filled by field injection after the constructor has run, so it is still null inside the
     * constructor; onDestroy sets it back to null.
     */
    @Inject
    Application mApplication;

    @Inject
    public PayMethodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, PayMethodContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public void requestWxBuyInfo(long orderId) {
        // The lambda reads its own request through a local holder, not the request field, so a
        // later request assigned by this model does not change it.
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        request = req[0] = new GetWxBuyInfoRequest(context, orderId, () -> RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // A token error calls getToken again on this same request object, not on
                        // the request field, which a later call may already have replaced.
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport or server errors reach the listener with the display message
                        // taken from the ApiException.
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Pay.WX_pay_response reponse = null;
                        try {
                            reponse = Pay.WX_pay_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A parse failure leaves reponse null and is reported as getChoicesFail
                        // with an empty string; any reply that parses goes to getWxBuyInfoSuccess
                        // whatever its content.
                        if (reponse != null) {
                            L.i("reponse",reponse);
                            listener.getWxBuyInfoSuccess(reponse);
                        }else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        // The request is only built above; this call is what the model uses to set it going.
        request.getToken();
    }

    /**
     * Works like requestWxBuyInfo(long) except that results go to the listener passed here, which
     * shadows the field; the context still comes from the field set by buildContext. It is not
     * marked as an override of the contract.
     */
    public void requestWxBuyInfo(long orderId, PayMethodContract.Listener listener) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        request = req[0] = new GetWxBuyInfoRequest(context, orderId, () -> RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Pay.WX_pay_response reponse = null;
                        try {
                            reponse = Pay.WX_pay_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (reponse != null) {
                            L.i("reponse",reponse);
                            listener.getWxBuyInfoSuccess(reponse);
                        }else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        request.getToken();
    }


    /**
     * The Alipay twin of requestWxBuyInfo: the request flow is the same, but the reply is parsed
     * as Pay.Ali_pay_response and a success goes to getAliBuyInfoSuccess. Failures share
     * getChoicesFail with the WeChat path.
     */
    @Override
    public void requestAliBuyInfo(long orderId) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        request = req[0] = new GetAliBuyInfoRequest(context, orderId, () -> RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        req[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Pay.Ali_pay_response reponse = null;
                        try {
                            reponse = Pay.Ali_pay_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // As on the WeChat path, a reply that cannot be parsed ends in
                        // getChoicesFail with an empty string.
                        if (reponse != null) {
                            L.i("reponse",reponse);
                            listener.getAliBuyInfoSuccess(reponse);
                        }else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        request.getToken();
    }
}
