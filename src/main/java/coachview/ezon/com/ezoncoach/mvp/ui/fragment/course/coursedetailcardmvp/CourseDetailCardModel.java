/*
 * Sends the member cart requests to the server and reports each outcome to a single Listener. Each
 * public method builds a token-carrying request object, stores it in a field and calls getToken().
 * The lambda given to the request's constructor then sends the request through RetrofitUtil and
 * subscribes a CodeHandledSubscriber. That subscriber parses the reply into the matching protobuf
 * type and calls the listener's success method, or getChoicesFail on a server error or a reply
 * that fails to parse. buildContext must run before any request, because every request and
 * subscriber reads the stored context and listener.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailcardmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.GetAliBuyInfoRequest;
import coachview.ezon.com.ezoncoach.net.request.GetBuyMemberCartRequest;
import coachview.ezon.com.ezoncoach.net.request.GetWxBuyInfoRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.ezon.protocbuf.entity.Pay;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

/**
 * 功能描述：课程套餐详情Model类
 */
public class CourseDetailCardModel extends BaseModel implements CourseDetailCardContract.Model {


    /**
     * Set only by buildContext; all four requests call back through it.
     */
    private CourseDetailCardContract.Listener listener;
    /**
     * Used to build each request, and each subscriber is given its application context; it must be
     * set before the first request.
     */
    private Context context;
    /**
     * Each of these four fields holds the most recent request of its kind. The send lambda and the
     * token-invalid retry read the field when they run, so they always use whichever request of
     * that kind was built last.
     */
    private GetCourseDetailCardRequest getSkuRequest;
    private GetBuyMemberCartRequest buyMemberCartRequest;
    private GetWxBuyInfoRequest getWxBuyInfoRequest;
    private GetAliBuyInfoRequest getAliBuyInfoRequest;

    /**
     * Only the repository manager is injected here; context and listener come later through
     * buildContext.
     */
    @Inject
    public CourseDetailCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    public void buildContext(Context context, CourseDetailCardContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long memberCartId) {
        // The field must be assigned before getToken() runs, because the lambda reads the URL and
        // params back through getSkuRequest rather than through a captured local.
        getSkuRequest = new GetCourseDetailCardRequest(context, memberCartId, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(getSkuRequest.getUrl(), getSkuRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        // When the server reports an invalid token, getToken() is called again on
                        // the stored request, so the whole send runs once more.
                        @Override
                        protected void onTokenInvalidError() {
                            getSkuRequest.getToken();
                        }

                        // Server and network errors reach the view as the exception's display
                        // message.
                        @Override
                        protected void onError(ApiException ex) {
                            listener.getChoicesFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            // Stays null if the bytes do not parse. The exception is only printed,
                            // so a bad reply becomes a failure callback below instead of
                            // propagating.
                            CoursePackage.member_cart response = null;
                            try {
                                response = CoursePackage.member_cart.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if(response != null){
                                listener.getChoicesSuccess(response);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }

                    });
        });
        // Starts the flow; the HTTP call is made only inside the lambda above.
        getSkuRequest.getToken();
    }

    @Override
    public void BuyMemberCart(long memberCartId) {
        // Same flow as getChoices, but parses a buy_member_cart_response and reports it through
        // getBuyMemberCartSuccess.
        buyMemberCartRequest = new GetBuyMemberCartRequest(context, memberCartId, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(buyMemberCartRequest.getUrl(), buyMemberCartRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            buyMemberCartRequest.getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Buy failures share getChoicesFail with the detail request, so the
                            // view cannot tell them apart by callback.
                            listener.getChoicesFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            CoursePackage.buy_member_cart_response response = null;
                            try {
                                response = CoursePackage.buy_member_cart_response.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if(response != null){
                                listener.getBuyMemberCartSuccess(response);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }

                    });
        });
        buyMemberCartRequest.getToken();
    }

    @Override
    public void requestWxBuyInfo(long orderId) {
        // Takes an order id rather than a member cart id. Otherwise it follows the same flow,
        // reporting Pay.WX_pay_response through getWxBuyInfoSuccess.
        getWxBuyInfoRequest = new GetWxBuyInfoRequest(context, orderId, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(getWxBuyInfoRequest.getUrl(), getWxBuyInfoRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            getWxBuyInfoRequest.getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.getChoicesFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Pay.WX_pay_response response = null;
                            try {
                                response = Pay.WX_pay_response.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if(response != null){
                                // The parsed response is logged before it is handed on.
                                L.i("reponse", response);
                                listener.getWxBuyInfoSuccess(response);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }

                    });
        });
        getWxBuyInfoRequest.getToken();
    }

    @Override
    public void requestAliBuyInfo(long orderId) {
        // Mirror of requestWxBuyInfo for Pay.Ali_pay_response; its failures also go to
        // getChoicesFail.
        getAliBuyInfoRequest = new GetAliBuyInfoRequest(context, orderId, () -> {
            RetrofitUtil.getHttpService()
                    .requestNoFile(getAliBuyInfoRequest.getUrl(), getAliBuyInfoRequest.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            getAliBuyInfoRequest.getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.getChoicesFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            Pay.Ali_pay_response response = null;
                            try {
                                response = Pay.Ali_pay_response.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if(response != null){
                                L.i("reponse", response);
                                listener.getAliBuyInfoSuccess(response);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }

                    });
        });
        getAliBuyInfoRequest.getToken();
    }
}
