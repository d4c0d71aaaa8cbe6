/*
 * Fetches consult package details, WeChat and Alipay payment parameters, a coach's cart and a new
 * consult order for the confirm-consult screen, and hands each parsed result to a listener.
 * buildContext must run before any request method, because each request is built with the stored
 * context and each callback dereferences both the context and the listener. Every request method
 * follows one pattern: wrap an HTTP call in a runnable, give the runnable to a token-bearing
 * request, store that request, then start it with getToken. Responses arrive as raw bytes that are
 * parsed into a protobuf message. A successful parse goes to a method-specific success callback,
 * while server errors and unparseable bytes both go to getChoicesFail.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ConfirmConsultContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetAliBuyInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.GetConsultInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.GetMyCartByCoach;
import coachview.ezon.com.ezoncoach.net.request.GetOrderIdRequest;
import coachview.ezon.com.ezoncoach.net.request.GetWxBuyInfoRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.ezon.protocbuf.entity.Pay;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

@ActivityScope
public class ConfirmConsultModel extends BaseModel implements ConfirmConsultContract.Model {
    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor; onDestroy clears it again.
     */
    @Inject
    Application mApplication;

    /**
     * Read each time a request is built or a subscriber is created, so it must be set through
     * buildContext before the first request method runs.
     */
    private Context context;

    /**
     * Holds the request started most recently. The callbacks read their own request from a local
     * holder, not this field, so a later call does not change the request they act on.
     */
    private BaseTokenRequest request;
    /**
     * Read when a callback fires rather than captured per request, so calling buildContext again
     * sends the results of requests still in flight to the new listener.
     */
    private ConfirmConsultContract.Listener listener;

    /**
     * The repository manager is passed straight to BaseModel; the Application field is set
     * afterwards by field injection.
     */
    @Inject
    public ConfirmConsultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing here checks for null; a null context fails as soon as a callback builds its
     * subscriber from context.getApplicationContext().
     */
    public void buildContext(Context mContext,ConfirmConsultContract.Listener mListener){
        this.context = mContext;
        this.listener = mListener;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected Application reference is dropped.
        super.onDestroy();
        this.mApplication = null;
    }

    /**
     * 选择服务界面 初始化
     */
    @Override
    public void getConsultInfo(long id) {
        // An anonymous class can only capture effectively final locals, and the runnable is
        // created before the request that it must reach. This final array gives the runnable a
        // fixed reference whose slot is filled once the constructor returns, so run reads a valid
        // request only if it is invoked after that point.
        final BaseTokenRequest[] consultRequest = new BaseTokenRequest[1];
        // One chained assignment puts the new request both in the field and in the slot; the
        // runnable holds the HTTP call, which this method never invokes directly.
        request = consultRequest[0] = new GetConsultInfoRequest(context,id, new BaseTokenRequest.BusinessRunnable() {
            @Override
            public void run() {
                // Sends the request's own URL and parameters; the subscriber's hooks receive the
                // business payload of the base response envelope as bytes.
                RetrofitUtil.getHttpService().requestNoFile(consultRequest[0].getUrl(), consultRequest[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // On a token-invalid reply the same request goes through getToken
                                // again, just as at the end of this method.
                                consultRequest[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                // Server or transport errors reach the view only as the
                                // exception's display message.
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                // Starts as null so that a parse failure falls through to the
                                // failure branch below.
                                CoursePackage.get_consult_info_response response = null;
                                try {
                                    response = CoursePackage.get_consult_info_response.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    // A malformed payload is only printed here; the listener
                                    // learns of it through getChoicesFail with an empty message,
                                    // not through this exception.
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    L.i("reponse",response);
                                    // A parsed response is passed to the listener as is, without
                                    // further checks on its fields.
                                    listener.getChoicesSuccess(response);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        });
            }
        });

        // Starts the flow and returns at once; results arrive later, and only through the
        // listener.
        request.getToken();
    }

    /**
     * 发起微信支付
     */
    @Override
    public void requestWxBuyInfo(long orderId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Same pattern as getConsultInfo, with the order id handed to the WeChat pay request.
        request = current[0] = new GetWxBuyInfoRequest(context,orderId, new BaseTokenRequest.BusinessRunnable() {
            @Override
            public void run() {
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                // Payment failures use the same getChoicesFail callback as the
                                // consult-info screen, so the callback alone does not tell the
                                // listener which call failed.
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Pay.WX_pay_response response = null;
                                try {
                                    // The payload is parsed as the WeChat pay response type from
                                    // the Pay protocol messages.
                                    response = Pay.WX_pay_response.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    L.i("reponse",response);
                                    // Only this path reaches getWxBuyInfoSuccess; every other
                                    // outcome, including an empty or corrupt payload, ends in
                                    // getChoicesFail.
                                    listener.getWxBuyInfoSuccess(response);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        });
            }
        });

        request.getToken();
    }

    @Override
    public void GetMyCartByCoach(long coachId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Fetches the cart for coachId; failures are again reported through getChoicesFail rather
        // than through a cart-specific callback.
        request = current[0] = new GetMyCartByCoach(context, coachId, new BaseTokenRequest.BusinessRunnable() {
            @Override
            public void run() {
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                CoursePackage.get_my_cart_by_coach_response response = null;
                                try {
                                    // The bytes are parsed as the cart-by-coach response; a parse
                                    // failure leaves response null and takes the failure branch.
                                    response = CoursePackage.get_my_cart_by_coach_response.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    L.i("reponse",response);
                                    listener.getMyCartByCoachSuccess(response);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        });
            }
        });
        // As in the other methods, this overwrites the stored request with the newest one before
        // starting it.
        request.getToken();
    }

    /**
     * 支付宝支付
     */
    @Override
    public void requestAliBuyInfo(long orderId) {
        // Alipay counterpart of requestWxBuyInfo; orderId is passed through unchanged.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetAliBuyInfoRequest(context,orderId, new BaseTokenRequest.BusinessRunnable() {
            @Override
            public void run() {
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Pay.Ali_pay_response response = null;
                                try {
                                    // Parsed as the Alipay response type; the success and failure
                                    // branches mirror the WeChat method.
                                    response = Pay.Ali_pay_response.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    L.i("reponse",response);
                                    listener.getAliBuyInfoSuccess(response);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        });
            }
        });

        request.getToken();
    }

    @Override
    public void requestConsultOrder(long coachId, Race.PictureInfoModel pictureInfoModel, String consultUrl, String consultContent, long memberCartId, String orderTime, String orderNumber) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // All seven arguments go to the order request unchanged; none is checked here, so null
        // strings or picture info reach the request constructor as they are.
        request = current[0] = new GetOrderIdRequest(context,coachId, pictureInfoModel, consultUrl, consultContent, memberCartId, orderTime, orderNumber, new BaseTokenRequest.BusinessRunnable() {
            @Override
            public void run() {
                RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                CoursePackage.buy_consult_order_response response = null;
                                try {
                                    // The reply is parsed as the buy-consult-order response and,
                                    // on success, delivered through getOrderIdSuccess.
                                    response = CoursePackage.buy_consult_order_response.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    L.i("reponse",response);
                                    listener.getOrderIdSuccess(response);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        });
            }
        });

        // Results for this order arrive asynchronously, so a caller must wait for
        // getOrderIdSuccess before using anything from the reply.
        request.getToken();
    }
}
