/*
 * Sends a token-authenticated request for a class id and turns the protobuf reply into a success
 * or failure callback on the listener. buildContext must run first, because getChoices uses both
 * the stored context and the stored listener; the presenter does this in its constructor.
 * getChoices builds a GetCourseClassDocumentRequest whose token listener performs the HTTP call,
 * then starts it with getToken. Replies and errors go only to the listener, since getChoices
 * returns nothing.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument;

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

public class CourseClassDocumentModel extends BaseModel implements CourseClassDocumentContract.Model {
    private Context context;
    /**
     * Holds the most recent request started by getChoices; the callbacks use their own captured
     * reference instead.
     */
    private BaseTokenRequest request;
    private CourseClassDocumentContract.Listener listener;

    @Inject
    public CourseClassDocumentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, CourseClassDocumentContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long classid) {
        // The send is wrapped in the listener handed to the request, not run directly. The lambda
        // reads the request this call built, held in a one-element array, so it sends that
        // request even if getChoices runs again before it fires.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new GetCourseClassDocumentRequest(context, classid, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    // When the server reports the token as invalid, the same request is asked for
                    // a token again instead of the listener being told about a failure.
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // Transport and server errors reach the listener as the exception's
                        // display message.
                        listener.getChoicesFail(apiException.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        CoursePackage.get_address_response details = null;
                        try {
                            details = CoursePackage.get_address_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A body that fails to parse leaves details null, so it is reported as a
                        // failure with an empty message rather than thrown.
                        if (details != null) {
                            listener.getChoicesSuccess(details);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        // getToken is called only after the field is set; the network call itself happens only
        // inside the lambda above.
        request = current[0];
        request.getToken();
    }

}
