/*
 * Sends two order actions, pushing an order to a coach and cancelling it, and reports each result
 * to a listener passed with that call. Each action builds a token-carrying request. The request's
 * lambda sends its URL and params through the shared HTTP service, and the subscriber decodes a
 * successful body as CoursePackage.course. buildContext must run first, because both the requests
 * and the subscribers read the stored context. Both actions report through the same pair of
 * callbacks, getChoicesSuccess and getChoicesFail.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.OderPresenterContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.PostCancelOrderRequest;
import coachview.ezon.com.ezoncoach.net.request.PushCoachRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so every injection within that scope shares one instance and
 * its stored context.
 */
@ActivityScope
public class OrderPresenterModel extends BaseModel {
    /**
     * Set only by buildContext and null until then. Both request methods pass it to their request
     * and call getApplicationContext() on it for the subscriber.
     */
    private Context context;
    /**
     * Points at the request started most recently by either method. The callbacks never read this
     * field; they use their own holder.
     */
    private BaseTokenRequest request;

    /**
     * Filled by field injection after the constructor has run, and cleared again in onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * Keeps only the context. The listener argument is not stored, because each request method
     * takes its own listener.
     */
    public void buildContext(Context context, OderPresenterContract.Listener listener) {
        this.context = context;
    }

    @Inject
    public OrderPresenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    /**
     * orderId goes into PushCoachRequest. Results go to the listener given here, not to one kept
     * on the model.
     */
    public void requestPushCoach(long orderId, final OderPresenterContract.Listener listener) {
        // The callback reads this call's own holder, set here before getToken() below, so a
        // later call on this model cannot replace the request it sends.
        final BaseTokenRequest[] push = new BaseTokenRequest[1];
        request = push[0] = new PushCoachRequest(context, orderId, () -> RetrofitUtil.getHttpService()
                .requestNoFile(push[0].getUrl(), push[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Asks this call's own request for a token again, so a retry keeps the
                        // same order id and the same listener.
                        push[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors pass the error's display message on to the
                        // listener.
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        // Stays null when parsing throws, which sends the outcome to the failure
                        // branch below.
                        CoursePackage.course response = null;

                        try {
                            response = CoursePackage.course.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error is only logged. The caller learns of it through
                            // getChoicesFail with an empty message.
                            e.printStackTrace();
                        }

                        if (response != null) {
                            // Logs the decoded course under a fixed tag before passing it on.
                            L.i("reponse", response);
                            listener.getChoicesSuccess(response);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));

        request.getToken();
    }

    /**
     * 退单
     */
    public void requestCancelOrder(long orderId, final OderPresenterContract.Listener listener) {
        // Same flow as requestPushCoach: the callback reads this call's own holder, set before
        // getToken() is called.
        final BaseTokenRequest[] cancel = new BaseTokenRequest[1];
        // Only the request type differs from requestPushCoach. PostCancelOrderRequest supplies the
        // URL and params, and a successful reply is still decoded as CoursePackage.course and sent
        // to getChoicesSuccess.
        request = cancel[0] = new PostCancelOrderRequest(context, orderId, () -> RetrofitUtil.getHttpService()
                .requestNoFile(cancel[0].getUrl(), cancel[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Retries through this cancellation's own request, even if
                        // requestPushCoach has since replaced the request field.
                        cancel[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        CoursePackage.course response = null;

                        try {
                            response = CoursePackage.course.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        if (response != null) {
                            L.i("reponse", response);
                            listener.getChoicesSuccess(response);
                        } else {
                            // An undecodable reply reaches getChoicesFail with an empty message,
                            // the same callback that network errors use above.
                            listener.getChoicesFail("");
                        }
                    }
                }));

        request.getToken();
    }

}
