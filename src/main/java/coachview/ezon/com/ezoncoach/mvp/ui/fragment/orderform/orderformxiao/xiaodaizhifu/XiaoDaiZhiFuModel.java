/*
 * Fetches orders by status over HTTP and reports the parsed protobuf response, or a failure
 * message, to a listener. buildContext has to run before getChoices, because the request and its
 * subscriber use the stored context and listener. Each getChoices call builds a new request whose
 * token callback sends it and subscribes, then starts token fetching. Responses are parsed here,
 * and the listener gets exactly one success or failure per completed call.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu;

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

public class XiaoDaiZhiFuModel extends BaseModel implements XiaoDaiZhiFuContract.Model {
    private Context context;
    /**
     * Set by buildContext and shared by every pending request, so a later buildContext call also
     * changes where older responses go.
     */
    private XiaoDaiZhiFuContract.Listener listener;
    /**
     * Holds only the latest request, and nothing in this class reads it back after the getToken
     * call.
     */
    private BaseTokenRequest request;

    @Inject
    public XiaoDaiZhiFuModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Must be called before getChoices, because a null context or listener there fails once the
     * request is built or the response comes in.
     */
    public void buildContext(Context context, XiaoDaiZhiFuContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long type, long statusId, long updateTime) {
        // The lambda reads its own request only when the token arrives, so a newer getChoices call
        // does not change the url and params that an older pending callback sends.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // The token callback sends the request's url and params through the no-file endpoint,
        // applies the shared options and subscribes the handler below.
        request = current[0] = new GetXiaoDaiZhiFuRequest(context, type, statusId, updateTime, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // When the server rejects the token, a fresh token is fetched for this
                        // same request, so the retry sends the same type, statusId and updateTime.
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        // A body that fails to parse leaves the response null; the error is only
                        // printed and the listener gets getChoicesFail instead of an exception.
                        CoursePackage.get_order_to_status_response response = null;
                        try {
                            response = CoursePackage.get_order_to_status_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            listener.getChoicesSuccess(response);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));

        // Nothing is sent until this call; the token callback above sends the request.
        request.getToken();

    }

}
