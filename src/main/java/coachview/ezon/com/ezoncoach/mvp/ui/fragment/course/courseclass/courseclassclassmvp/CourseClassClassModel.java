/*
 * Fetches one course's details from the server and reports the result through a listener.
 * buildContext must be called first, because getChoices reads both the context and the listener.
 * getChoices builds a token-bearing request whose callback sends the request over Retrofit, then
 * starts the flow by calling getToken. The reply bytes are decoded as a course message and passed
 * to the listener. Error replies and decoding failures go to getChoicesFail. An invalid token
 * simply requests a token again, which reruns the same callback.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassclassmvp;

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

public class CourseClassClassModel extends BaseModel implements CourseClassClassContract.Model {

    private Context context;
    private CourseClassClassContract.Listener listener;
    /**
     * Holds the request in progress. The callback reads this field, so it must be assigned before
     * that callback runs.
     */
    private BaseTokenRequest request;

    @Inject
    public CourseClassClassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The presenter calls this from its constructor, passing itself as the listener. Until then,
     * both fields are null.
     */
    public void buildContext(Context context, CourseClassClassContract.Listener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long courseId){
        // The lambda is the request's token listener. It reads the url and params from the request
        // field at the time it runs, not when it is created.
        request = new GetCourseClassClassRequest(context, courseId, () ->
                RetrofitUtil.getHttpService()
                        .requestNoFile(request.getUrl(), request.getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Reruns the token step on the same request, which in turn can
                                // resend the call through the same lambda.
                                request.getToken();
                            }

                            @Override
                            protected void onError(ApiException apiException) {
                                listener.getChoicesFail(apiException.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                // Stays null if the bytes are not a valid course message. The
                                // failure branch below then handles it.
                                CoursePackage.course response = null;
                                try {
                                    response = CoursePackage.course.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getChoicesSuccess(response);
                                } else {
                                    // Sends an empty message, so a decoding failure shows no text
                                    // in the error toast.
                                    listener.getChoicesFail("");
                                }
                            }
                        }));
        // Assigns the field before starting the token step, so the callback never sees a null
        // request.
        request.getToken();
    }

}
