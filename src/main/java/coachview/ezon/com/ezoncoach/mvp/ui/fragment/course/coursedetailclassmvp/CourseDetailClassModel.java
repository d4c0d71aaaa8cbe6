/*
 * Fetches a course's details and creates a course purchase order over HTTP, parsing each protobuf
 * reply and handing the result to a listener. buildContext must run before either request, because
 * both read context and listener; the presenter does this in its constructor. Each request is
 * wrapped in a token request. The lambda given to that token request makes the HTTP call with the
 * request's own URL and parameters, and getToken() starts the flow.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursedetailclassmvp;

import android.content.Context;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetBuyCourseOrderRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class CourseDetailClassModel extends BaseModel implements CourseDetailClassContract.Model {
    private Context context;
    private CourseDetailClassContract.Listener listener;
    /**
     * Holds the most recently started request. Each call to getChoices or getBuyCourseOrder
     * replaces it, while callbacks read their own holder instead.
     */
    private BaseTokenRequest tokenRequest;

    @Inject
    public CourseDetailClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sets the context used for the subscriber and the requests, and the listener that receives
     * results. Calling either request method before this leaves both null.
     */
    public void buildContext(Context context, CourseDetailClassContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long courseId) {
        // The lambda and callbacks read this call's own request through a local holder, so
        // starting another call replaces the field without affecting a pending callback.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = tokenRequest = new GetCourseDetailClassRequest(context, courseId, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // A token error asks this same request object for a token again rather
                        // than building a new request.
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        // A null value after parsing means the bytes did not decode as a course
                        // message. That case is reported as a failure with an empty message, not
                        // as success.
                        CoursePackage.course coursePackage = null;
                        try {
                            coursePackage = CoursePackage.course.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (coursePackage != null) {
                            listener.getChoicesSuccess(coursePackage);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        // Starts the flow. The HTTP call inside the lambda is made through the token request
        // rather than directly here.
        tokenRequest.getToken();
    }

    @Override
    public void getBuyCourseOrder(long courseId) {
        // Uses the same holder pattern as getChoices, so a later call that replaces tokenRequest
        // does not change which request this call's callbacks use.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        request[0] = tokenRequest = new GetBuyCourseOrderRequest(context, courseId, () -> RetrofitUtil.getHttpService()
                .requestNoFile(request[0].getUrl(), request[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        request[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Listener has only getChoicesFail for failures, so errors from the
                        // purchase order request go through the same callback as course detail
                        // errors.
                        listener.getChoicesFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        CoursePackage.buy_course_response response = null;
                        try {
                            response = CoursePackage.buy_course_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            listener.getBuyCourseOrderSuccess(response);
                        } else {
                            // An undecodable purchase reply is reported the same way, with an
                            // empty message.
                            listener.getChoicesFail("");
                        }
                    }
                }));
        tokenRequest.getToken();
    }
}
