/*
 * Fetches a course package's module list over HTTP and reports the parsed protobuf response, or a
 * message, through a listener. buildContext must run before getChoices, because the request, the
 * subscriber and the callbacks all use the stored context and listener. The network call lives in
 * the callback handed to the token request, and getChoices ends by calling getToken on that
 * request.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.coursepackagemvp;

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

public class CoursePackageModel extends BaseModel implements CoursePackageContract.Model {

    private Context context;
    private CoursePackageContract.Listener listener;
    /**
     * The lambda and the token retry both read this field, so a second getChoices replaces the
     * request they see.
     */
    private BaseTokenRequest request;
    @Inject
    public CoursePackageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Call this before getChoices. A null context would fail at getApplicationContext, and a null
     * listener would fail in the callbacks.
     */
    public void buildContext(Context c, CoursePackageContract.Listener l)
    {
        context=c;
        listener=l;
    }

    @Override
    public void getChoices(long course_id) {
        // This runs as the request's token callback and reads the URL and params from the request
        // field at that moment.
        request=new GetCoursePackageRequest(context,course_id,()->{
            RetrofitUtil.getHttpService().requestNoFile(request.getUrl(),request.getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // Asks the stored request for a token again; the listener is not told
                            // anything on this path.
                            request.getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.getChoicesFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            CoursePackage.get_course_package_modules_response info = null;
                            try {
                                // A parse failure is only printed, so info stays null and the
                                // listener gets getChoicesFail with an empty message.
                                info = CoursePackage.get_course_package_modules_response.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if(info!=null)
                            {
                                listener.getChoicesSuccess(info);
                            }
                            else
                                listener.getChoicesFail("");
                        }
                    });
        });
        request.getToken();
    }
}
