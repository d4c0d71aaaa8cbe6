/*
 * Loads a course document's video address and a course's detail, reporting both through one
 * listener set by buildContext, which must be called before either request. Each method wraps a
 * token request around a lambda that posts through requestNoFile and parses a CoursePackage
 * message from the reply. Both methods send every failure, whether an API error or a parse
 * failure, to getChoicesFail. The listener therefore cannot tell from that callback which request
 * failed. The injected Application is released in onDestroy.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.app.Application;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.VideoDetailContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclassdocument.GetCourseClassDocumentRequest;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.courseclass.courseclasszhangmvp.GetCourseClassZhangRequest;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.nostra13.universalimageloader.utils.L;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so one instance is shared within that scope.
 */
@ActivityScope
public class VideoDetailModel extends BaseModel implements VideoDetailContract.Model {

    private Context context;
    private VideoDetailContract.Listener listener;
    /**
     * Both methods share this field. Their callbacks read their own request from a local holder,
     * not this field.
     */
    private BaseTokenRequest request;

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor. onDestroy sets it back to null.
     */
    @Inject
    Application mApplication;

    @Inject
    public VideoDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mApplication = null;
    }

    public void buildContext(Context context, VideoDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Asks for the address of the course document with the given id. A reply that parses is logged
     * and then passed to getChoicesSuccess.
     */
    @Override
    public void getVideoAddress(long courseDocumentId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetCourseClassDocumentRequest(context, courseDocumentId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // An invalid token triggers another token fetch on this same request
                            // rather than a callback.
                            current[0].getToken();
                        }

            @Override
            protected void onError(ApiException apiException) {
                listener.getChoicesFail(apiException.getDisplayMessage());
            }

            @Override
            protected void onBusinessNext(byte[] data) {
                        CoursePackage.get_address_response detail = null;
                        try {
                            detail = CoursePackage.get_address_response.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (detail != null) {
                            L.i("reponse",detail);
                            listener.getChoicesSuccess(detail);
                        } else {
                            listener.getChoicesFail("");
                }
            }
        });
        });
        current[0].getToken();

    }

    /**
     * Loads one course by id. Success goes to getCourseDetailSuccess, but both failure paths share
     * getChoicesFail with getVideoAddress.
     */
    @Override
    public void getCourseDetail(long courseDetailId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // As in getVideoAddress, the lambda reads the request from the holder, so a later
        // overwrite of the field does not change which request this callback uses.
        request = current[0] = new GetCourseClassZhangRequest(context, courseDetailId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.getChoicesFail(apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            CoursePackage.course detail = null;
                            try {
                                detail = CoursePackage.course.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (detail != null) {
                                listener.getCourseDetailSuccess(detail);
                            } else {
                                listener.getChoicesFail("");
                            }
                        }
                    });
        });
        current[0].getToken();
    }
}
