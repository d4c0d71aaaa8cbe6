/*
 * Fetches the member card pack over the network and reports either the parsed protobuf response or
 * an error message to a Listener. buildContext must run before getChoices, because the request and
 * the response handler both use the stored context and listener. getChoices wraps the HTTP call in
 * a token-aware request and starts it through getToken. The subscriber handles token expiry,
 * transport errors and protobuf parsing.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao.cardbaomvp;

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

public class CardBaoModel extends BaseModel implements CardBaoContract.Model {

    /**
     * Replaced on each getChoices call. The lambda and the token-expiry handler both read this
     * field, so they always act on the latest request.
     */
    private BaseTokenRequest request;

    private Context context;
    private CardBaoContract.Listener listener;

    @Inject
    public CardBaoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, CardBaoContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices() {
        // The HTTP call is the listener handed to the request, so nothing is sent until the
        // request invokes it. The field is assigned before getToken runs below, so the lambda sees
        // a non-null request.
        request = new GetCardBaoRequest(context, () ->
                RetrofitUtil.getHttpService()
                        .requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                request.getToken(); // 当前token过期，调用接口获取新的Token
                            }

                            @Override
                            protected void onError(ApiException exception) {
                                listener.getChoicesFail(exception.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] response) {
                                // 解析proto数据，成功回调getChoicesSuccess，失败回调getChoicesFail
                                CoursePackage.my_member_cart_response entity = null;
                                try {
                                    entity = CoursePackage.my_member_cart_response.parseFrom(response);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // parseFrom returns a message or throws, so null here means
                                // parsing failed, and that case reports an empty message.
                                if (entity!=null) {
                                    listener.getChoicesSuccess(entity);
                                } else {
                                    listener.getChoicesFail("");
                                }
                            }
                        }));
        request.getToken();
    }
}
