/*
 * Loads a course list. getMyCourse asks the model, which was registered at construction with the
 * view's context and this presenter as listener. The model's answer comes back through the two
 * Listener callbacks and goes on to the view. The four injected framework fields are set after
 * construction and cleared on destroy.
 */
package coachview.ezon.com.ezoncoach.mvp.presenter;

import android.app.Application;

import coachview.ezon.com.ezoncoach.mvp.contract.MyCourseContract;
import coachview.ezon.com.ezoncoach.mvp.model.MyCourseModel;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyCoursePresenter extends BasePresenter<MyCourseModel, MyCourseContract.View> implements MyCourseContract.Listener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public MyCoursePresenter(MyCourseModel model, MyCourseContract.View rootView) {
        super(model, rootView);
        // This uses the model parameter directly; it is the same object super just stored in
        // mModel, so either reference works.
        model.buildContext(mRootView.getViewContext(), this);
    }

    public void getMyCourse() {
        mModel.getMyCourse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getMyCourseSuccess(CoursePackage.get_my_course_response mResponse) {
        if (mRootView != null) {
            mRootView.refreshGetMyCourseSuccess(mResponse);
        }
    }

    @Override
    public void getChoicesFail(String desc) {
        if (mRootView != null) {
            mRootView.refreshGetMyCourseFail(desc);
        }
    }

}
