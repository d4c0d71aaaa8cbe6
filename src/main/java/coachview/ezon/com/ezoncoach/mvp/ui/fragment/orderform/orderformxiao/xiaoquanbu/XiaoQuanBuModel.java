/*
 * Fetches order data from the server. getChoices builds a GetXiaoQuanBuRequest whose token
 * callback posts the request over Retrofit, and the reply is parsed and passed to the listener.
 * buildContext must run before getChoices, because both the request and the subscriber use the
 * context and listener it stores.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class XiaoQuanBuModel extends BaseModel implements XiaoQuanBuContract.Model {
    private Context context;
    private XiaoQuanBuContract.Listener listener;
    /**
     * Kept in a field so that the token callback and the token-invalid handler reach the same
     * request object that getChoices created.
     */
    private BaseTokenRequest tokenRequest;
    @Inject
    public XiaoQuanBuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 上下文环境及通信接口
     *
     * @param context 上下文
     * @param listener 通信接口
     */
    public void buildContext(Context context, XiaoQuanBuContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long type, long statusId, long updateTime) {
        // The lambda is the only place the network call is made. It sends the request's URL and
        // params through requestNoFile and subscribes with a handler that separates invalid
        // tokens, API errors and successful payload bytes.
        tokenRequest = new GetXiaoQuanBuRequest(context, type, statusId, updateTime, () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // On an invalid token, the same request object is asked for a token again.
                        tokenRequest.getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        listener.getChoicesFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        CoursePackage.get_order_to_status_response response = null;
                        try {
                            response = CoursePackage.get_order_to_status_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A parse failure leaves response null, so unreadable bytes are reported
                        // as a failure with an empty message rather than as a success.
                        if (response != null) {
                            listener.getChoicesSuccess(response);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        // Starts the flow; nothing is sent before this call, because the request is issued only
        // inside the token callback.
        tokenRequest.getToken();
    }
}
