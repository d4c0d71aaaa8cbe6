/*
 * Fetches the current user's courses and sends the parsed protobuf reply, or a failure message, to
 * a listener set by buildContext, which must be called first. getMyCourse builds a token-gated
 * request whose lambda sends the call, calls getToken() on it, and calls it again when the server
 * rejects the token. The Application reference is field-injected after construction and cleared in
 * onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetMyCourseRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

@ActivityScope
public class MyCourseModel extends BaseModel implements MyCourseContract.Model {

    @Inject
    Application mApplication;

    private BaseTokenRequest request;
    private Context context;
    private MyCourseContract.Listener listener;

    public void buildContext(Context context, MyCourseContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Inject
    public MyCourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    @Override
    public void getMyCourse() {
        // The lambda and subscriber read the request field when they run, not when they are
        // created, so they use whichever request was assigned to the field most recently.
        request = new GetMyCourseRequest(context, () -> RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams()).compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

            @Override
            protected void onTokenInvalidError() {
                request.getToken();
            }

            @Override
            protected void onError(ApiException apiException) {
                // Network errors and unparsable replies both go to getChoicesFail, the second with
                // an empty message.
                listener.getChoicesFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                CoursePackage.get_my_course_response response = null;
                try {
                    response = CoursePackage.get_my_course_response.parseFrom(data);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    // Logs the whole parsed reply before handing it on.
                    L.i("reponse", response);
                    listener.getMyCourseSuccess(response);
                } else {
                    listener.getChoicesFail("");
                }
            }
        }));
        request.getToken();
    }
}
