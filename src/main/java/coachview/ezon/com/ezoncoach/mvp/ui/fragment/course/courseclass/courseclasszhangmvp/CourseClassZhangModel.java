/*
 * Fetches one course by id with a token-authenticated request and passes the parsed
 * CoursePackage.course, or an error message, to the listener. buildContext must be called before
 * getChoices, which uses the stored context and listener; the presenter calls it in its
 * constructor. getChoices stores a GetCourseClassZhangRequest whose token listener performs the
 * HTTP call, then starts it with getToken.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp;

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

public class CourseClassZhangModel extends BaseModel implements CourseClassZhangContract.Model {
    private Context context;
    private BaseTokenRequest request;
    private CourseClassZhangContract.Listener listener;

    @Inject
    public CourseClassZhangModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    public void buildContext(Context context, CourseClassZhangContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getChoices(long courseId) {
        // The lambda and the token-error handler read the request field when they run, so they act
        // on whichever request getChoices stored last.
        request = new GetCourseClassZhangRequest(context, courseId, () -> RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    // An invalid-token reply asks the request for a token again rather than
                    // reporting a failure.
                    @Override
                    protected void onTokenInvalidError() {
                        request.getToken();
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        listener.getChoicesFail(apiException.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        CoursePackage.course details = null;
                        try {
                            details = CoursePackage.course.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // If parsing fails, details stays null and the listener gets a failure
                        // with an empty message.
                        if (details != null) {
                            listener.getChoicesSuccess(details);
                        } else {
                            listener.getChoicesFail("");
                        }
                    }
                }));
        request.getToken();
    }

}
